/*
 * Lists the user's inquiry persons, loaded by the presenter with the cached access token, and
 * returns a chosen DoctorPerson to the caller as the activity result. Tapping an entry returns it,
 * unless it is the user's own entry without an ID number, in which case the add screen opens. The
 * add button also opens the add screen, with total and identityStatus derived from the current
 * list. Both routes use request code 1, and any result reloads the list through loadFamily, whose
 * success callback replaces the adapter data.
 */
package com.milario.component.ui.find.doctor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.component.adapter.ChooseInquiryAdapter;
import com.milario.model.entity.DoctorPerson;
import com.milario.presenter.find.doctor.ChooseInquiryPresenter;
import com.milario.view.find.doctor.IChooseInquiryView;

import java.util.List;

public class ChooseInquiryActivity extends BaseActivity<ChooseInquiryPresenter, IChooseInquiryView>
    implements IChooseInquiryView {

    @BindView(R.id.person_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created in initRecyclerView with no data; its list is replaced on each loadFamilySuccess.
     */
    ChooseInquiryAdapter mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_choose_inquiry);
        ButterKnife.bind(this);
        setTitleText("选择问诊人");
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadFamily(initACache().getAsString(ConstantValues.AccessToken));
    }

    @Override
    protected Class getPresenterClass() {
        return ChooseInquiryPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IChooseInquiryView.class;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ChooseInquiryAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        // Turning off nested scrolling lets the list scroll together with its parent rather than
        // on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Plays the alpha load animation only the first time each item appears, not again when it
        // scrolls back into view.
        mAdapter.isFirstOnly(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                DoctorPerson doctorPerson = mAdapter.getItem(position);
                // Recomputes relation from familyRelation and overwrites whatever value the item
                // had: an empty relation or "本人" gives 0, any other text gives 1.
                if (!TextUtils.isEmpty(doctorPerson.familyRelation) && !"本人".equalsIgnoreCase(doctorPerson.familyRelation)) {
                    doctorPerson.relation = 1;
                } else {
                    doctorPerson.relation = 0;
                }

                if (doctorPerson.relation == 0) {
                    // The user's own entry without an ID number opens the add screen with
                    // identityStatus 0, which AddInquiryActivity treats as a lock to "本人". total
                    // is the list size, and an empty list also gives 0.
                    if (doctorPerson.hasIdentityNumber == 0) {
                        ARouter.getInstance().build("/mine/AddInquiryActivity")
                            .withInt("total", mAdapter.getData().isEmpty() ? 0 : mAdapter.getData().size())
                            .withInt("identityStatus", 0).navigation(this, 1);
                    } else {
                        Intent intent = new Intent(); //创建Intent对象
                        intent.putExtra("person", doctorPerson);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    Intent intent = new Intent(); //创建Intent对象
                    intent.putExtra("person", doctorPerson);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } catch (Exception e) {
            }

        });
    }

    /**
     * Derives the extras from the list size. Count 0 sends identityStatus 0, count 1 sends the
     * first person's hasIdentityNumber, and two or more send 1. AddInquiryActivity allows a
     * relation choice only when both values are non-zero.
     */
    @OnClick(R.id.person_add)
    void click(View view) {
        List<DoctorPerson> doctorPersons = mAdapter.getData();
        // A null list and an empty list both count as 0.
        int count = doctorPersons != null && doctorPersons.size() != 0 ? doctorPersons.size() : 0;
        if (count == 0) {
            ARouter.getInstance().build("/mine/AddInquiryActivity")
                .withInt("total", count)
                .withInt("identityStatus", 0).navigation(this, 1);
        } else if (count == 1 && doctorPersons != null) {
            int identityStatus = doctorPersons.get(0).hasIdentityNumber;
            ARouter.getInstance().build("/mine/AddInquiryActivity")
                .withInt("total", count)
                .withInt("identityStatus", identityStatus).navigation(this, 1);
        } else {
            ARouter.getInstance().build("/mine/AddInquiryActivity")
                .withInt("total", count)
                .withInt("identityStatus", 1).navigation(this, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, for example after the add screen is closed with no result set,
        // leaves the list as it is.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            DoctorPerson person = (DoctorPerson) data.getSerializableExtra("person");
            bindPerson(person);
        }
    }

    /**
     * Ignores the returned person and reloads the whole list, so the display shows the server's
     * copy including the new entry.
     */
    private void bindPerson(DoctorPerson person) {
        mPresenter.loadFamily(initACache().getAsString(ConstantValues.AccessToken));
    }

    @Override
    public void loadFamilySuccess(List<DoctorPerson> doctorPersons) {
        mAdapter.setNewData(doctorPersons);
    }
}
