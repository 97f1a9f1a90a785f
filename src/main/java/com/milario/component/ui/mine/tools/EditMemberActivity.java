/*
 * Edit screen for a single member. Tapping a row opens a single-column picker of identity types,
 * and the chosen label is written into etSelectType. Two buttons only show toasts. initPage binds
 * the layout before initPicker runs, because the picker's selection callback writes to the bound
 * etSelectType. Clicks arrive through onViewClicked, which dispatches on the view id.
 */
package com.milario.component.ui.mine.tools;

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

@Route(path = "/mine/editMemberActivity")
public class EditMemberActivity extends BaseActivity {

    @BindView(R.id.et_select_type)
    EditText           etSelectType;
    @BindView(R.id.ll_member_identity)
    LinearLayout       llMemberIdentity;
    @BindView(R.id.btn_delete_member)
    Button             btnDeleteMember;
    @BindView(R.id.btn_commit_edit)
    Button             btnCommitEdit;
    /**
     * Built during initPage. onViewClicked rebuilds it if it is still null before showing it.
     */
    private OptionsPickerView optionsPicker;

    @Override
    protected void initPage() {
        setContentLayout(R.layout.activity_member_edit);
        ButterKnife.bind(this);
        setTitleText(R.string.edit_member);
        initTitleBar();
        initPicker();
    }

    /**
     * All three listed views share this handler. Each id must exist in the layout, because the
     * binding looks each one up as required.
     */
    @OnClick({R.id.ll_member_identity, R.id.btn_delete_member, R.id.btn_commit_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_member_identity:
                if (optionsPicker == null) {
                    initPicker();
                }
                optionsPicker.show();
                break;
            case R.id.btn_delete_member:
                showToast("删除成员");
                break;
            case R.id.btn_commit_edit:
                showToast("保存修改");
                break;
        }
    }


    // ==================== 选择器 ====================

    private void initPicker() {
        // The same list feeds both setPicker and the selection callback, so a selected index maps
        // straight back to its label.
        final List<String> items = new ArrayList<>();
        items.add("父母");
        items.add("子女");
        items.add("亲人");
        items.add("朋友");
        items.add("租客");
        items.add("其他");

        optionsPicker = new OptionsPickerView.OptionsPickerBuilder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                etSelectType.setHint("");
                etSelectType.setText(items.get(options1));
            }
        })
                .setTitleText(getResources().getString(R.string.select_identity_type))
                .setTitleColor(R.color.common_color_black)
                .setSubmitText(getResources().getString(R.string.member_ok))
                .build();
        optionsPicker.setPicker(items);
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
