/*
 * Collects the details for a video consultation and asks the presenter to start it. The patient,
 * delivery address, doctor and uploaded files come from other screens, each opened through the
 * router with request code 1 to 4, and their results come back through onActivityResult into the
 * bind methods, which swap "add" prompts for filled views. A symptom text box and a paged grid of
 * symptom tags are kept in step both ways: tapping a tag edits the text, and typing re-marks the
 * tags, with the clicked flag telling the two paths apart. The start button passes through a
 * camera and microphone permission check before startChat validates the fields and calls the
 * presenter; startSuccess then opens the video screen.
 */
package com.milario.component.ui.find.doctor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.component.adapter.SymptomAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.DoctorAddressEntity;
import com.milario.model.entity.DoctorFileEntity;
import com.milario.model.entity.DoctorPerson;
import com.milario.model.entity.DoctorTag;
import com.milario.model.entity.DoctorsEntity;
import com.milario.model.entity.SubmitOrderNo;
import com.milario.model.entity.SymptomEntity;
import com.milario.presenter.find.doctor.DoctorInquiryPresenter;
import com.milario.utils.FixValues;
import com.milario.utils.PermissionUtils;
import com.milario.view.find.doctor.IDoctorInquiryView;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

public class DoctorInquiryActivity extends BaseActivity<DoctorInquiryPresenter, IDoctorInquiryView> implements IDoctorInquiryView {

    /**
     * Routed extra; the value 2 skips the jump to the doctor list on back, and the value is
     * forwarded to the video screen in startSuccess.
     */
    @Autowired(name = "from")
    int from;

    @BindView(R.id.doctor_inquiry_add_person)
    View mAddPersonView;
    @BindView(R.id.doctor_inquiry_person)
    View mPersonView;
    @BindView(R.id.doctor_inquiry_name)
    TextView mTxtInquiryName;
    @BindView(R.id.doctor_inquiry_age_gender)
    TextView mTxtInquiryGender;
    @BindView(R.id.doctor_inquiry_symptom)
    RecyclerView mRecyclerViewSymptom;
    @BindView(R.id.doctor_inquiry_edit_count)
    TextView mTvCount;
    @BindView(R.id.doctor_inquiry_edit)
    EditText mEtView;

    /**
     * Holds the tag entities whose selected flags this activity edits in place.
     */
    SymptomAdapter mSymptomAdapter;

    @BindView(R.id.doctor_inquiry_to_address)
    View mAddAddressView;
    @BindView(R.id.doctor_inquiry_address)
    View mAddressView;
    @BindView(R.id.doctor_inquiry_address_name_mobile)
    TextView mAddressNameMobile;
    @BindView(R.id.doctor_inquiry_address_place)
    TextView mAddressPlace;
    @BindView(R.id.doctor_inquiry_to_file)
    View mUploadView;
    @BindView(R.id.doctor_inquiry_to_file_done)
    View mUploadViewDone;
    @BindView(R.id.doctor_inquiry_to_collection)
    View mAddDoctorView;

    @BindView(R.id.doctor_inquiry_doctor)
    View mDoctorView;
    @BindView(R.id.doctor_inquiry_doctor_head)
    CircleImageView mDoctorHead;
    @BindView(R.id.doctor_inquiry_doctor_name)
    TextView mDoctorName;
    @BindView(R.id.doctor_inquiry_doctor_type)
    TextView mDoctorType;
    @BindView(R.id.doctor_inquiry_doctor_position)
    TextView mDoctorPosition;
    @BindView(R.id.doctor_inquiry_doctor_place)
    TextView mDoctorPlace;

    @BindView(R.id.doctor_inquiry_state)
    TextView mTxtState;
    @BindView(R.id.doctor_inquiry_btn)
    TextView mTxtStartChat;

    @BindView(R.id.inquiry_language)
    RadioGroup mRadioGroup;

    /**
     * Each stays null until the matching screen returns a result; startChat refuses to proceed
     * without person and address, while doctor may stay null.
     */
    DoctorPerson person = null;
    DoctorsEntity doctor = null;
    DoctorAddressEntity address = null;

    /**
     * page is the tag page last requested (1-based); totalPages is taken from the last non-empty
     * tag response and stays 0 until then.
     */
    int page = 1, totalPages = 0;

    /**
     * Local paths are handed to the upload screen so it can show earlier picks; the upload lists
     * hold the server-side file entries sent with startChat.
     */
    ArrayList<String> localImgPath = new ArrayList<>();
    ArrayList<String> localPdfPath = new ArrayList<>();
    ArrayList<String> localCompressImg = new ArrayList<>();
    ArrayList<DoctorFileEntity> uploadImgPath = new ArrayList<>();
    ArrayList<DoctorFileEntity> uploadPdfPath = new ArrayList<>();
    /**
     * Set just before this activity writes the text box itself, so the text-changed callback skips
     * re-marking tags for that one change and resets the flag.
     */
    boolean clicked = false;
    /**
     * Only the "normal" radio option writes this; other options leave the last value.
     */
    String  language = "zh_CN";

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_doctor_inquiry);
        ButterKnife.bind(this);
        setTitleText("填写问诊信息");
        // Injection runs after binding and before any listener reads from.
        ARouter.getInstance().inject(this);
        initListener();
        initSymptom();
        loadBaseData();
    }

    private void showTouchBack() {
        // Back from any entry other than 2 opens the doctor list before this screen closes.
        if (from != 2) {
            ARouter.getInstance().build("/mine/MyDoctorActivity").navigation();
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first key-down of a held back key is consumed; repeats fall through to
                // the default handling.
                if (event.getRepeatCount() == 0) {
                    showTouchBack();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initListener() {
        logoView.setOnClickListener(view -> showTouchBack());
        // throttleFirst keeps the first tap and drops further taps for two seconds, so one press
        // cannot request the chat twice.
        addDisposable(RxView.clicks(mTxtStartChat)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    KLog.i("startChat");
                    applyPermission();
                }));
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.inquiry_language_normal:
                    language = "zh_CN";
                    break;
                default:
                    break;
            }
        });
        // The cursor stays hidden until the text box is tapped.
        mEtView.setCursorVisible(false);
        mEtView.setOnClickListener(view -> mEtView.setCursorVisible(true));
    }

    @Override
    public void loadBaseData() {
        // Requests the current page of tags; the answer arrives in loadTagSuccess.
        mPresenter.loadTag(initACache().getAsString(ConstantValues.AccessToken), page);
    }

    @Override
    protected Class getPresenterClass() {
        return DoctorInquiryPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorInquiryView.class;
    }

    @OnTextChanged(value = R.id.doctor_inquiry_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAmountTextChanged() {
        // The counter shows the raw length, including spaces that the tag logic trims away.
        mTvCount.setText(String.format(getString(R.string.doctor_add_info_input), String.valueOf(mEtView.getText().toString().length())));
        // A change written by handleClickItem already updated the tags, so only the flag is
        // cleared here.
        if (clicked) {
            KLog.i(clicked);
            clicked = false;
        } else {
            String str = mEtView.getText().toString().trim();
            if (TextUtils.isEmpty(str)) return;
            // Splits on the ASCII comma only; "头痛,发热" gives two pieces and each tag is compared to
            // them ignoring case.
            String[] strings = str.split(",");
            if (strings == null || strings.length == 0) return;
            //刷新状态
            List<SymptomEntity> datas = mSymptomAdapter.getData();
            if (datas == null || datas.size() == 0) return;
            for (int i = 0; i < datas.size(); i++) {
                SymptomEntity entity = datas.get(i);
                boolean showing = false;
                for (String s : strings) {
                    if (s.equalsIgnoreCase(entity.txt)) {
                        showing = true;
                    }
                }
                // setData is called only when the flag actually flips, so unchanged tags are not
                // rebound.
                if (showing) {
                    if (!entity.selected) {
                        entity.selected = true;
                        mSymptomAdapter.setData(i, entity);
                    }
                } else {
                    if (entity.selected) {
                        entity.selected = false;
                        mSymptomAdapter.setData(i, entity);
                    }
                }
            }
        }
    }

    /**
     * Padding cells with text "a" are ignored. On empty text, a tap on an unselected tag writes
     * just that tag; on non-empty text it appends ",tag" or removes every piece equal to the tag.
     * Each setText here fires afterAmountTextChanged at once, which is why clicked is set first.
     */
    void handleClickItem(SymptomEntity entity, int position) {
        if ("a".equalsIgnoreCase(entity.txt)) return;
        String str = mEtView.getText().toString().trim();
        String add = entity.txt;
        if (TextUtils.isEmpty(str)) {
            //第一个字符
            if (entity.selected) {
                // Deselecting with empty text changes only the flag; no text is written, so
                // clicked is left unset.
                entity.selected = false;
            } else {
                entity.selected = true;
                clicked = true;
                mEtView.setText(add);
                setEtSelection();
            }
            changeItemStatus(entity, position);
        } else {
            int strLength = str.length();
            int addLength = add.length();
            // Length the text would have after appending: "头痛,发热" (5) plus "咳嗽" (2) plus the comma
            // gives 8, which passes; anything above 15 is refused.
            int need2Compare = strLength + addLength + 1;
            clicked = true;
            if (entity.selected) {
                //清除
                entity.selected = false;
                String[] strings = str.split(",");
                boolean showing = false;
                for (String s : strings) {
                    if (s.equalsIgnoreCase(add)) {
                        showing = true;
                    }
                }
                if (showing) {
                    // Every comma piece equal to the tag text is dropped and the rest rejoined, so
                    // "x,y,z" without "y" becomes "x,z". Leftover commas at either end are then
                    // trimmed and one doubled comma is collapsed.
                    List<String> kept = new ArrayList<>();
                    for (String s : strings) {
                        if (!s.equalsIgnoreCase(add)) {
                            kept.add(s);
                        }
                    }
                    str = TextUtils.join(",", kept);
                    if (str.startsWith(",")) {
                        str = str.substring(1);
                    }
                    if (str.endsWith(",")) {
                        str = str.substring(0, str.length() - 1);
                    }
                    str = str.replace(",,", ",");
                    mEtView.setText(str);
                    setEtSelection();
                } else {
                    // Nothing is written in this branch, so the flag is cleared here or the next
                    // typed change would be skipped.
                    clicked = false;
                }
                changeItemStatus(entity, position);
            } else {
                if (need2Compare > 15) {
                    toast("最多输入15个字");
                    // The flag is cleared because the refused tap writes no text.
                    clicked = false;
                    return;
                }
                entity.selected = true;
                mEtView.setText(str + "," + add);
                setEtSelection();
                changeItemStatus(entity, position);
            }
        }
    }

    void setEtSelection() {
        try {
            // Moves the cursor to the end of the trimmed text; any exception from the call is
            // swallowed.
            mEtView.setSelection(mEtView.getText().toString().trim().length());
        } catch (Exception e) {

        }
    }

    /**
     * Updates the tag view directly instead of notifying the adapter; when the item is not laid
     * out, no holder is found and only the entity flag has changed.
     */
    void changeItemStatus(SymptomEntity entity, int positon) {
        RecyclerView.ViewHolder viewHolder = mRecyclerViewSymptom.findViewHolderForAdapterPosition(positon);
        if (viewHolder != null && viewHolder instanceof BaseViewHolder) {
            TextView tv = ((BaseViewHolder) viewHolder).getView(R.id.item_symptom_txt);
            tv.setSelected(entity.selected);
        }
    }

    private void initSymptom() {
        // Four tags per row, matching the padding to 4 or 8 cells in loadTagSuccess.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerViewSymptom.setLayoutManager(gridLayoutManager);
        mSymptomAdapter = new SymptomAdapter(this, null);
        mRecyclerViewSymptom.setAdapter(mSymptomAdapter);
        mRecyclerViewSymptom.setNestedScrollingEnabled(false);
        mSymptomAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mSymptomAdapter.isFirstOnly(true);

        mSymptomAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SymptomEntity entity = mSymptomAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.item_symptom_change:
                    //切换
                    if (page < totalPages) {
                        page = page + 1;
                    } else {
                        page = 1;
                    }
                    mPresenter.loadTag(initACache().getAsString(ConstantValues.AccessToken), page);
                    break;
                case R.id.item_symptom_txt:
                    handleClickItem(entity, position);
                    break;
                default:
                    break;
            }
        });
    }

    @OnClick({R.id.doctor_inquiry_person, R.id.doctor_inquiry_add_person,
            R.id.doctor_inquiry_address, R.id.doctor_inquiry_to_address,
            R.id.doctor_inquiry_doctor, R.id.doctor_inquiry_to_collection,
            R.id.doctor_inquiry_to_file, R.id.doctor_inquiry_to_file_done,
            R.id.doctor_inquiry_btn})
    void click(View view) {
        // Request codes 1 to 4 match the cases in onActivityResult. The start button is listed but
        // has no case here; starting the chat goes through the throttled subscription.
        switch (view.getId()) {
            case R.id.doctor_inquiry_person:
            case R.id.doctor_inquiry_add_person:
                ARouter.getInstance().build("/mine/ChooseInquiryActivity")
                        .navigation(DoctorInquiryActivity.this, 1);
                break;
            case R.id.doctor_inquiry_address:
            case R.id.doctor_inquiry_to_address:
                // The current address is passed so the list can show which one is chosen.
                ARouter.getInstance().build("/mine/DoctorAddressActivity")
                        .withObject("choose", address)
                        .navigation(DoctorInquiryActivity.this, 2);
                break;
            case R.id.doctor_inquiry_doctor:
            case R.id.doctor_inquiry_to_collection:
                ARouter.getInstance().build("/mine/DoctorCollectionActivity")
                        .withInt("jump", 2)
                        .withObject("doctor", doctor)
                        .navigation(DoctorInquiryActivity.this, 3);
                break;
            case R.id.doctor_inquiry_to_file:
            case R.id.doctor_inquiry_to_file_done:
                // Local path lists go out so the upload screen starts from the files picked
                // before.
                ARouter.getInstance().build("/mine/DoctorUploadActivity")
                        .withObject("img", localImgPath)
                        .withObject("compressImg", localCompressImg)
                        .withObject("pdf", localPdfPath)
                        .navigation(DoctorInquiryActivity.this, 4);
                break;
            default:
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored; resultCode is not checked, so any returned Intent
        // is read.
        if (data == null) return;
        switch (requestCode) {
            case 1:
                // These locals shadow the fields; the bind methods store them into the fields.
                DoctorPerson person = (DoctorPerson) data.getSerializableExtra("person");
                bindPerson(person);
                break;
            case 2:
                DoctorAddressEntity address = (DoctorAddressEntity) data.getSerializableExtra("address");
                bindAddress(address);
                break;
            case 3:
                DoctorsEntity doctorsEntity = (DoctorsEntity) data.getSerializableExtra("doctor");
                bindDoctor(doctorsEntity);
                break;
            case 4:
                ArrayList<DoctorFileEntity> uploadImgPath = (ArrayList<DoctorFileEntity>) data.getSerializableExtra("img");
                ArrayList<DoctorFileEntity> uploadPdfPath = (ArrayList<DoctorFileEntity>) data.getSerializableExtra("pdf");
                ArrayList<String> localImgPath = (ArrayList<String>) data.getSerializableExtra("localImg");
                ArrayList<String> localCompressImg = (ArrayList<String>) data.getSerializableExtra("localCompressImg");
                ArrayList<String> localPdfPath = (ArrayList<String>) data.getSerializableExtra("localPdf");
                // When no files came back in either list, the upload lists are emptied and the
                // upload prompt is shown again. The local path lists kept by this activity are not
                // cleared.
                if (((uploadImgPath == null || uploadImgPath.size() == 0) && (uploadPdfPath == null || uploadPdfPath.size() == 0))) {
                    this.uploadImgPath = new ArrayList<>();
                    this.uploadPdfPath = new ArrayList<>();
                    mUploadView.setVisibility(View.VISIBLE);
                    mUploadViewDone.setVisibility(View.GONE);
                } else {
                    bindUploadSuccess(uploadImgPath, uploadPdfPath, localImgPath, localPdfPath, localCompressImg);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each field is replaced only by a non-empty list, so a null or empty list keeps what was
     * already held. The done view is shown in every call.
     */
    private void bindUploadSuccess(ArrayList<DoctorFileEntity> uploadImg, ArrayList<DoctorFileEntity> uploadPdf, ArrayList<String> localImg, ArrayList<String> localPdf, ArrayList<String> localCompress) {
        //不为空则更换，选择上传后文件都为空，也就是空白说明都带着图片来的不需要更换
        if (uploadImg != null && uploadImg.size() > 0)
            this.uploadImgPath = uploadImg;
        if (uploadPdf != null && uploadPdf.size() > 0)
            this.uploadPdfPath = uploadPdf;
        if (localImg != null && localImg.size() > 0)
            this.localImgPath = localImg;
        if (localPdf != null && localPdf.size() > 0)
            this.localPdfPath = localPdf;
        if (localCompress != null && localCompress.size() > 0)
            this.localCompressImg = localCompress;

        //更换样式
        mUploadView.setVisibility(View.GONE);
        mUploadViewDone.setVisibility(View.VISIBLE);
    }

    private void bindDoctor(DoctorsEntity doctorsEntity) {
        // A null doctor leaves the screen and the doctor field as they were.
        if (doctorsEntity == null) return;
        this.doctor = doctorsEntity;
        mAddDoctorView.setVisibility(View.GONE);
        mDoctorView.setVisibility(View.VISIBLE);
        mDoctorName.setText(doctorsEntity.doctorName);
        mDoctorType.setText(FixValues.handleDoctorJob(doctorsEntity.jobTitle));
        mDoctorPosition.setText(doctorsEntity.sectionOfficeName);
        mDoctorPlace.setText(doctorsEntity.hospital);
        HImageLoader.loadHeadImage(this, FixValues.fixDoctorPath(doctorsEntity.headImg), mDoctorHead);
    }

    private void bindAddress(DoctorAddressEntity entity) {
        if (entity == null) return;
        KLog.i(entity);
        this.address = entity;
        mAddAddressView.setVisibility(View.GONE);
        mAddressView.setVisibility(View.VISIBLE);
        // Non-empty parts are joined with no separator; province "A", city null, county "C" and
        // detail "D" give "ACD".
        String location = (TextUtils.isEmpty(entity.province) ? "" : entity.province) +
                (TextUtils.isEmpty(entity.city) ? "" : entity.city) +
                (TextUtils.isEmpty(entity.county) ? "" : entity.county) +
                (TextUtils.isEmpty(entity.addressDetail) ? "" : entity.addressDetail);
        mAddressPlace.setText(location);
        mAddressNameMobile.setText(entity.name + "  " + entity.mobile);
    }

    private void bindPerson(DoctorPerson entity) {
        if (entity == null) return;
        KLog.e(entity.name);
        this.person = entity;
        mAddPersonView.setVisibility(View.GONE);
        mPersonView.setVisibility(View.VISIBLE);
        mTxtInquiryName.setText(entity.name);
        // Only "FEMALE" in any case shows 女; every other value, null included, shows 男. The weight
        // part is added only when weight is non-empty.
        mTxtInquiryGender.setText(("FEMALE".equalsIgnoreCase(entity.gender) ? "女 " : "男 ")
                + entity.age + " " + (TextUtils.isEmpty(entity.weight) ? "" : (FixValues.fixStr2(entity.weight) + "kg")));
    }

    @Override
    public void loadTagSuccess(DoctorTag doctorTag) {
        // An empty page leaves both the grid and totalPages as they were.
        if (doctorTag == null || doctorTag.symptomDescription == null || doctorTag.symptomDescription.size() == 0)
            return;
        totalPages = doctorTag.totalPages;
        int size = doctorTag.symptomDescription.size();
        List<SymptomEntity> symptomEntityList = new ArrayList<>();
        for (String des : doctorTag.symptomDescription) {
            symptomEntityList.add(new SymptomEntity(des));
        }
        // Pads a short page with "a" cells: 3 tags get 1 extra for a full row of 4, 5 tags get 3
        // extra for two rows of 8; above 8 no padding is added.
        if (size <= 3) {
            for (int i = 0; i < 4 - size; i++) {
                symptomEntityList.add(new SymptomEntity("a"));
            }
        }

        if (size > 3 && size <= 8) {
            for (int i = 0; i < 8 - size; i++) {
                symptomEntityList.add(new SymptomEntity("a"));
            }
        }

        // Tags on the new page that already appear in the text start out selected, so a page
        // change keeps the marking consistent with the text.
        String str = mEtView.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {

        } else {
            String[] strings = str.split(",");
            if (strings == null || strings.length == 0) {

            } else {
                for (int i = 0; i < symptomEntityList.size(); i++) {
                    SymptomEntity entity = symptomEntityList.get(i);
                    boolean showing = false;
                    for (String s : strings) {
                        if (s.equalsIgnoreCase(entity.txt)) {
                            showing = true;
                        }
                    }
                    if (showing) {
                        entity.selected = true;
                        symptomEntityList.set(i, entity);
                    }
                }
            }
        }

        // Replaces the whole grid, dropping the entities of the previous page.
        mSymptomAdapter.setNewData(symptomEntityList);
    }

    /**
     * Any address update event clears the chosen address; the event's contents are not inspected
     * beyond the null check.
     */
    @Subscribe
    public void deleteChoose(BaseEvent.UpdateDoctorAddressEvent event) {
        //删除当前选择的地址
        if (event == null) return;
        if (address != null) {
            address = null;
            mAddAddressView.setVisibility(View.VISIBLE);
            mAddressView.setVisibility(View.GONE);
            mAddressPlace.setText("");
            mAddressNameMobile.setText("");
        }
    }

    @Override
    public void startSuccess(SubmitOrderNo data, DoctorsEntity doctorsEntity) {
        // Without a chosen doctor, the video screen gets an empty image and name.
        if (doctorsEntity == null) {
            ARouter.getInstance().build("/mine/DoctorVideoActivity")
                    .withString("id", data.orderId)
                    .withString("doctorImg", "")
                    .withString("doctorName", "")
                    .withInt("from", from)
                    .navigation();
        } else {
            ARouter.getInstance().build("/mine/DoctorVideoActivity")
                    .withString("id", data.orderId)
                    .withString("doctorImg", doctorsEntity.headImg)
                    .withString("doctorName", doctorsEntity.doctorName)
                    .withInt("from", from)
                    .navigation();
        }
    }

    private void applyPermission() {
        // Three outcomes: already granted starts the chat; the first refusal path shows the dialog
        // pointing to settings; the other path asks again with request code 2, whose answer lands
        // in onRequestPermissionsResult.
        PermissionUtils.checkMorePermissions(
                this, new String[]{
                        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                }, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        startChat();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        showMainReqPermissionsDialog("视频问诊需要开启相机和音频权限");
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        PermissionUtils.requestMorePermissions(DoctorInquiryActivity.this,
                                permission, 2);
                    }
                });
    }

    /**
     * Opens this app's details page in system settings so the user can grant the permissions by
     * hand; NO_HISTORY and EXCLUDE_FROM_RECENTS keep that page out of the back stack and recents.
     */
    protected void toAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
    }

    private void showMainReqPermissionsDialog(String tip) {
        // Confirm leads to settings; cancel closes the dialog with no further action.
        CommonDialogs.showNewDialog(this, "权限申请", tip, "去开启", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                toAppSetting();
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers to the request made in applyPermission, code 2, are handled.
        if (requestCode == 2) {
            boolean hasPermissionDismiss = false;//有权限没有通过
            for (int i = 0; i < grantResults.length; i++) {
                // A single denied permission is enough to show the settings dialog instead of
                // starting.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                }
            }
            //如果有权限没有被允许
            if (hasPermissionDismiss) {
                showMainReqPermissionsDialog("视频问诊需要开启相机和音频权限");
            } else {
                startChat();
            }
        }
    }

    /**
     * Checks run in this order: patient, then symptom text, then address; the first missing one
     * stops with a toast. The doctor may be null and the upload lists may be empty.
     */
    private void startChat() {
        if (person == null) {
            toast("请添加问诊人");
            return;
        }
        String description = mEtView.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            toast("请描述您的症状");
            return;
        }
        if (address == null) {
            toast("请选择收货地址");
            return;
        }
        // Access token and package id are read from the cache on each call.
        mPresenter.startChat(initACache().getAsString(ConstantValues.AccessToken),
                initACache().getAsString("PatientPackageId"), uploadImgPath, uploadPdfPath, person, description, address, doctor, language);
    }

}
