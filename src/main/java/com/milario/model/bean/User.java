/*
 * Holds a user's profile, tokens and account amounts. Gson fills it from JSON, and it passes
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order, because a Parcel is read back strictly in sequence. fedId()
 * and huoToken() return a non-null string to callers.
 */
package com.milario.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {
    public String id;
    public Integer uid; //管理员
    public Integer identify; //用户信息
    public String fedId;//fed登录用户ID
    public String nickname;
    public String img;
    public String desc;
    /**
     * Gson maps the JSON key tokens onto this field; in the same way, openid feeds openId below.
     */
    @SerializedName("tokens")
    public String huoToken;
    public String nToken;
    /**
     * Defaults to an empty string, but it is a plain field and can still be assigned null.
     */
    @SerializedName("openid")
    public String openId = "";
    public String mobile; //手机号
    public String birthdays;
    public String avatar;
    public String gender;
    public String url;
    public String salt;
    public String video_push;
    public String currency; //余额
    public String income; //累计佣金
    public String totalWithdraw; //累计提现
    public String pay_password;
    public String openid_wx;
    public UserProfile userProfile;
    public String people;  //unknown-未填写 male-男 female-女
    public String regPageUrl;//注册url  H5
    public String shrIcon;// Icon
    public String shrTitle;// 标题
    public String shrSubTitle;// 副标题
    public int is_new_login; //是否提示设置

    /**
     * Returns an empty string when fedId is null, empty, or the text null in any letter case, so
     * callers can use the result without a null check. For example, a stored value of NULL gives
     * an empty string, while abc123 comes back unchanged.
     */
    public String fedId() {
        if (TextUtils.isEmpty(fedId) || "null".equalsIgnoreCase(fedId)) {
            return "";
        }
        return fedId;
    }

    /**
     * Applies the same rule as fedId() to huoToken: null, empty, or the text null in any case
     * yields an empty string.
     */
    public String huoToken() {
        if (TextUtils.isEmpty(huoToken) || "null".equalsIgnoreCase(huoToken)) {
            return "";
        }
        return huoToken;
    }

    /**
     * A nested profile with its own Parcelable support, so the outer User can embed it through
     * writeParcelable.
     */
    public static class UserProfile implements Parcelable {
        public String nickname;
        public String showName;
        public String avatar;
        public String mobile;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.nickname);
            dest.writeString(this.showName);
            dest.writeString(this.avatar);
            dest.writeString(this.mobile);
        }

        public UserProfile() {
        }

        /**
         * Reads the four strings in the order writeToParcel wrote them.
         */
        protected UserProfile(Parcel in) {
            this.nickname = in.readString();
            this.showName = in.readString();
            this.avatar = in.readString();
            this.mobile = in.readString();
        }

        public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
            @Override
            public UserProfile createFromParcel(Parcel source) {
                return new UserProfile(source);
            }

            @Override
            public UserProfile[] newArray(int size) {
                return new UserProfile[size];
            }
        };
    }

    public User() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // uid and identify are boxed Integers written with writeValue, which records a type tag
        // and so carries null through. writeInt would fail on a null value when unboxing.
        dest.writeValue(this.uid);
        dest.writeString(this.nickname);
        dest.writeString(this.img);
        dest.writeValue(this.identify);
        dest.writeString(this.fedId);
        dest.writeString(this.huoToken);
        dest.writeString(this.nToken);
        dest.writeString(this.openId);
        dest.writeString(this.mobile);
        dest.writeString(this.birthdays);
        dest.writeString(this.avatar);
        dest.writeString(this.gender);
        dest.writeString(this.url);
        dest.writeString(this.salt);
        dest.writeString(this.video_push);
        dest.writeString(this.currency);
        dest.writeString(this.pay_password);
        dest.writeString(this.openid_wx);
        dest.writeString(this.desc);
        dest.writeString(this.income);
        dest.writeString(this.totalWithdraw);
        dest.writeString(this.people);
        dest.writeString(this.regPageUrl);
        dest.writeString(this.shrIcon);
        dest.writeString(this.shrTitle);
        dest.writeString(this.shrSubTitle);
        // Writes the profile with its class name, which lets readParcelable recreate it and also
        // handles a null profile.
        dest.writeParcelable(this.userProfile, flags);
        dest.writeInt(this.is_new_login);
    }

    /**
     * Mirrors writeToParcel field for field. Reordering either side without the other mixes up
     * values; for instance, desc could be read into income.
     */
    protected User(Parcel in) {
        this.id = in.readString();
        // readValue returns an Object, so the cast restores the Integer, including null.
        this.uid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.nickname = in.readString();
        this.img = in.readString();
        this.identify = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fedId = in.readString();
        this.huoToken = in.readString();
        this.nToken = in.readString();
        this.openId = in.readString();
        this.mobile = in.readString();
        this.birthdays = in.readString();
        this.avatar = in.readString();
        this.gender = in.readString();
        this.url = in.readString();
        this.salt = in.readString();
        this.video_push = in.readString();
        this.currency = in.readString();
        this.pay_password = in.readString();
        this.openid_wx = in.readString();
        this.desc = in.readString();
        this.income = in.readString();
        this.totalWithdraw = in.readString();
        this.people = in.readString();
        this.regPageUrl = in.readString();
        this.shrIcon = in.readString();
        this.shrTitle = in.readString();
        this.shrSubTitle = in.readString();
        // Uses the UserProfile class loader so its CREATOR can be found when reading the profile
        // back.
        this.userProfile = in.readParcelable(UserProfile.class.getClassLoader());
        this.is_new_login = in.readInt();
    }

    /**
     * Required by Parcelable so Android can rebuild User instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
