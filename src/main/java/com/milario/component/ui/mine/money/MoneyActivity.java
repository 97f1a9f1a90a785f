/*
 * Binds its views with ButterKnife and requests the balance on creation. The result fills the
 * amount, the title and the HTML rules page from the returned entity. On failure only the amount
 * is set, to 0.
 */
package com.milario.component.ui.mine.money;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.model.entity.ScoreMineEntity;
import com.milario.presenter.mine.other.MoneyPresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.other.IMoneyView;

/**
 * 霍币: the user's currency balance with the rules page below it.
 */
public class MoneyActivity extends BaseActivity<MoneyPresenter, IMoneyView> implements IMoneyView {

    @BindView(R.id.money_tips)
    TextView mTxtTips;
    @BindView(R.id.money_num)
    TextView mTxtMoneyNum;
    @BindView(R.id.money_title)
    TextView mTxtMoneyTitle;
    @BindView(R.id.common_content)
    WebView mWebView;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_money);
        // Must follow setAbContentView so the bound views exist before loadBaseData can lead to
        // getHuoBiSuccess.
        ButterKnife.bind(this);
        setTitleText(R.string.money_title);
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadHuoBi();
    }

    @Override
    protected Class getPresenterClass() {
        return MoneyPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMoneyView.class;
    }

    @Override
    public void getHuoBiSuccess(ScoreMineEntity scoreMineEntity) {
        mTxtMoneyNum.setText(FixValues.fixStr2(scoreMineEntity.getCredit()));
        mTxtMoneyTitle.setText(FixValues.fixStr2(scoreMineEntity.getTitle()));
        // The rules content is rendered as HTML with no base URL, so only absolute links and
        // images in it resolve.
        mWebView.loadDataWithBaseURL(null, FixValues.fixStr2(scoreMineEntity.getContent()), "text/html", "utf-8", null);
    }

    @Override
    public void getHuoBiFail() {
        // The title and the rules page keep whatever they last showed.
        mTxtMoneyNum.setText("0");
    }
}
