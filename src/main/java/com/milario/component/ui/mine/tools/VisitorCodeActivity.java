/*
 * Shows a visitor code in widened letter spacing, with a share button that opens a share-target
 * picker. Only a picked value of 4 produces a response, a message, and any other value is ignored.
 */
package com.milario.component.ui.mine.tools;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.widget.SpacingTextView;
import com.milario.component.widget.SelectPickerDialog;

@Route(path = "/mine/visitorCodeActivity")
public class VisitorCodeActivity extends BaseActivity {

    @BindView(R.id.stv_code)
    SpacingTextView stvCode;

    @BindView(R.id.bt_share_code)
    Button btShareCode;

    @Override
    protected void initView() {
        setContentLayout(R.layout.activity_visitor_code);
        ButterKnife.bind(this);

        setTitleText(R.string.mine_visitor_code);
        setupTitleBar();

        // Set in code after binding, since stvCode is null until ButterKnife.bind has run.
        stvCode.setLetterSpacing(15.0f);
    }

    @OnClick(R.id.bt_share_code)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_share_code:
                // The dialog reports the chosen target through the callback rather than as a
                // return value, so the response happens later, when the user picks.
                SelectPickerDialog.showSharePicker(this, new SelectPickerDialog.OnShareTargetListener() {
                    @Override
                    public void onSelected(int shareTarget) {
                        // Any other shareTarget value takes no action.
                        if (shareTarget == 4) {
                            showMessage("分享到微信");
                        }
                    }
                });
                break;
            default:
        }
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
