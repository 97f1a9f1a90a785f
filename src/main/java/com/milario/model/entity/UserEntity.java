/*
 * Pairs a token string with a User and implements Parcelable so it can travel in an Android
 * Parcel. writeToParcel writes token and then member, and the Parcel constructor reads them back
 * in that same order. CREATOR builds instances through that constructor.
 */
package com.milario.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.milario.model.bean.User;

public class UserEntity implements Parcelable {

    public String token;
    public User member;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeParcelable(this.member, flags);
    }

    public UserEntity() {
    }

    protected UserEntity(Parcel in) {
        this.token = in.readString();
        // User's class loader lets the nested Parcelable be rebuilt; writeParcelable already
        // requires User to be Parcelable.
        this.member = in.readParcelable(User.class.getClassLoader());
    }

    public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel source) {
            return new UserEntity(source);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };
}
