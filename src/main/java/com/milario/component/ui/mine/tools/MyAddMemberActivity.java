/*
 * Provides a form for adding a member. Tapping the identity row opens a one-column picker whose
 * choice is written into the type field, and tapping the add button shows a message. initView
 * builds the picker, and onClick builds it again only if it is still null. onCreate binds the
 * views right after the base class's onCreate.
 */
package com.milario.component.ui.mine.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.widget.pickview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/myAddMemberActivity")
public class MyAddMemberActivity extends BaseActivity {

    @BindView(R.id.et_select_type)
    EditText etSelectType;

    @BindView(R.id.ll_member_identity)
    LinearLayout llMemberIdentity;

    @BindView(R.id.btn_add_my_member)
    Button btnAddMyMember;

    /**
     * Built by initOptionsPicker and reused on every later tap of the identity row.
     */
    private OptionsPickerView optionsPicker;

    @Override
    protected void initView() {
        setContentLayout(R.layout.activity_member_add_my);
        ButterKnife.bind(this);

        setTitleText(R.string.add_member);
        setupTitleBar();

        initOptionsPicker();
    }

    @OnClick({R.id.ll_member_identity, R.id.btn_add_my_member})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_my_member:
                showMessage("保存");
                break;
            case R.id.ll_member_identity:
                // Ensures show is never called on a null picker.
                if (optionsPicker == null) {
                    initOptionsPicker();
                }
                optionsPicker.show();
                break;
            default:
        }
    }

    private void initOptionsPicker() {
        // The select listener captures this list, and the same list goes to setOptions below, so
        // positions and labels stay aligned. For example, picking the third entry gives options1 =
        // 2, and identities.get(2) is written into the field.
        List<String> identities = new ArrayList<>();
        identities.add("父母");
        identities.add("子女");
        identities.add("亲人");
        identities.add("朋友");
        identities.add("租客");
        identities.add("其他");

        optionsPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Clearing the hint first means that if the text is later erased, the field stays
                // blank instead of showing the prompt again.
                etSelectType.setHint("");
                etSelectType.setText(identities.get(options1));
            }
        })
            .setTitleText(getResources().getString(R.string.select_identity_type))
            .setTitleColor(R.color.common_color_black)
            .setSubmitText(getResources().getString(R.string.member_ok)).build();

        // Only the first column is supplied, and the listener reads only options1.
        optionsPicker.setOptions(identities);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The binding class attaches this method to the root view's click; its body is empty, so those
     * clicks do nothing.
     */
    @OnClick
    public void onViewClicked() {
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getModelClass() {
        return null;
    }

}
