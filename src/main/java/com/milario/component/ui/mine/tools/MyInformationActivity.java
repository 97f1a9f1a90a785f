/*
 * Collects the user's home details. Each row either shows a message or opens another screen
 * through ARouter, and the commit button shows a message. The building, unit and room rows all
 * open the same route; they differ only in which extra key they set, with that row's string
 * resource as the value. The member row opens MemberListActivity.
 */
package com.milario.component.ui.mine.tools;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milario.R;
import com.milario.common.base.BaseActivity;

@Route(path = "/mine/myInformationActivity")
public class MyInformationActivity extends BaseActivity {

    @BindView(R.id.rl_village)
    RelativeLayout rlVillage;

    @BindView(R.id.rl_building)
    RelativeLayout rlBuilding;

    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;

    @BindView(R.id.rl_room)
    RelativeLayout rlRoom;

    @BindView(R.id.rl_member)
    RelativeLayout rlMember;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected void initView() {
        setContentLayout(R.layout.activity_my_information);
        ButterKnife.bind(this);

        setTitleText(R.string.unlocking_my_message);
        setupTitleBar();
    }

    /**
     * Receives every click from the six bound views, which the binding class delivers here; they
     * are told apart by id.
     */
    @OnClick({R.id.rl_village, R.id.rl_building, R.id.rl_unit, R.id.rl_room, R.id.rl_member, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_village:
                showMessage("小区");
                break;
            case R.id.rl_building:
                // Each of the three rows sets exactly one of the keys building, unit or room, so
                // the extras that arrive at this route identify which row was tapped.
                ARouter.getInstance().build("/mine/buildingUnitRoomActivity")
                    .withString("building", getResources().getString(R.string.my_information_building))
                    .navigation();
                break;
            case R.id.rl_unit:
                ARouter.getInstance().build("/mine/buildingUnitRoomActivity")
                    .withString("unit", getResources().getString(R.string.my_information_unit))
                    .navigation();
                break;
            case R.id.rl_room:
                ARouter.getInstance().build("/mine/buildingUnitRoomActivity")
                    .withString("room", getResources().getString(R.string.my_information_room))
                    .navigation();
                break;
            case R.id.rl_member:
                // Uses the path that MemberListActivity registers.
                ARouter.getInstance().build("/mine/memberListActivity")
                        .navigation();
                break;
            case R.id.btn_commit:
                showMessage("保存提交");
                break;
            // Only the six listed ids are bound, so in practice no click reaches this default.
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
