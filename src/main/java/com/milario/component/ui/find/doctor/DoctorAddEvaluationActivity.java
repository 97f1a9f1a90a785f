/*
 * Screen where the user rates a doctor after a diagnosis (type 1) or adds a follow-up comment to
 * an existing rating (any other type), and can toggle whether the doctor is collected. Fields
 * arrive through ARouter injection and views through ButterKnife, while network work goes to
 * DoctorAddEvaluationPresenter. The presenter calls back bindLabelView with per-score label sets
 * and bindOriView with the rating records. bindOriView supplies ratingId and the entity that
 * submit and collection depend on, so neither can act until it has run. The back key, the title
 * logo and a successful submit all leave through showTouchBack.
 */
package com.milario.component.ui.find.doctor;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.LabelLayoutView;
import com.milario.component.widget.SimpleRatingBar;
import com.milario.model.bean.RecordLabel;
import com.milario.model.entity.DoctorEvaluationEntity;
import com.milario.model.entity.DoctorLabelEntity;
import com.milario.model.entity.DoctorLabelList;
import com.milario.presenter.mine.exchange.DoctorAddEvaluationPresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.doctor.IDoctorAddEvaluationView;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DoctorAddEvaluationActivity extends BaseActivity<DoctorAddEvaluationPresenter, IDoctorAddEvaluationView> implements IDoctorAddEvaluationView {

	@Autowired(name = "type")
	int type = 1;//1:评价 2:追评
	@Autowired(name = "diagnosisId")
	String diagnosisId;

	@BindView(R.id.doctor_add_evaluation_rating)
	View mView;
	@BindView(R.id.doctor_add_evaluation_label)
	LabelLayoutView layoutView;
	@BindView(R.id.doctor_add_evaluation_edit)
	EditText mEt;
	@BindView(R.id.doctor_add_evaluation_count)
	TextView mTvCount;
	@BindView(R.id.doctor_add_evaluation_btn)
	TextView mTvSubmit;
	@BindView(R.id.item_doctor_add_rating_srb)
	SimpleRatingBar mSimpleRatingBar;

	@BindView(R.id.doctor_add_evaluation_head)
	CircleImageView head;
	@BindView(R.id.doctor_add_evaluation_name)
	TextView name;
	@BindView(R.id.doctor_add_evaluation_collect)
	View mCollection;
	@BindView(R.id.doctor_add_evaluation_coll_im)
	ImageView ivCollection;
	@BindView(R.id.doctor_add_evaluation_coll_tx)
	TextView tvCollection;

    /**
     * 来源标识，为2时返回不跳转医生列表
     */
    @Autowired(name = "from")
    int from;

	/**
	 * Stays empty until bindOriView finds the record whose diagnosisId matches; submit refuses to
	 * send while it is empty.
	 */
	String ratingId = "";

	@Override
	protected void initViews() {
		setAbContentView(R.layout.activity_doctor_add_evaluation);
		ButterKnife.bind(this);
		// Views are bound and fields injected before bindView and loadBaseData, which read type
		// and diagnosisId and touch the bound views.
		ARouter.getInstance().inject(this);
		bindView();
        addListener();
		loadBaseData();
	}

    private void addListener() {
        // The title-bar logo acts as back, taking the same path as the hardware back key.
        logoView.setOnClickListener(view -> showTouchBack());

    }

    /**
     * 处理返回键
     */
    private void showTouchBack() {
        // When from is 2 the screen only closes; any other value, including the default 0, first
        // opens MyDoctorActivity and then finishes.
        if (from != 2)
            ARouter.getInstance().build("/mine/MyDoctorActivity").navigation();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key is handled, so a long press does not navigate
        // twice; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showTouchBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void bindView() {
		// Type 1 shows the rating bar and label area; any other value hides them for a text-only
		// follow-up.
		if (type == 1) {
			setTitleText("评价");
			mTvSubmit.setText("提交");
			layoutView.setVisibility(View.VISIBLE);
			mView.setVisibility(View.VISIBLE);
		} else {
			setTitleText("追加评价");
			mTvSubmit.setText("发表追评");
			layoutView.setVisibility(View.GONE);
			mView.setVisibility(View.GONE);
		}
		// throttleFirst takes the first tap and ignores further taps for 2 seconds, so a double
		// tap does not submit twice.
		addDisposable(RxView.clicks(mTvSubmit).throttleFirst(2, TimeUnit.SECONDS)
				.subscribe(o -> submit()));
		addDisposable(RxView.clicks(mCollection).throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(o -> collection()));

		// When the stars change, the labels are replaced by the set whose score equals the
		// whole-star rating. For example, 3.5 stars truncates to 3 and shows the score-3 labels.
		// If no labels are loaded, the shown list is left as it is; if no set matches, an empty
		// list is shown.
		mSimpleRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
			int num = (int) rating;
			if (mPresenter.getLabels() == null || mPresenter.getLabels().size() == 0)
				return;
			List<RecordLabel> list = new ArrayList<>();
			for (DoctorLabelList labelList : mPresenter.getLabels()) {
				if (labelList.score == num) {
					for (int i = 0; i < labelList.labels.size(); i++) {
						RecordLabel labelEntity = new RecordLabel();
						labelEntity.setTextValue(labelList.labels.get(i).name);
						labelEntity.setPosition(i);
						list.add(labelEntity);
					}
				}
			}
			layoutView.setStringList(list);
		});
	}

	@Override
	public void loadBaseData() {
		// Labels are fetched only for a first rating, but the rating lookup by diagnosisId runs in
		// both modes because submit needs ratingId either way.
		if (type == 1)
			mPresenter.loadRatingLabels(initACache().getAsString(ConstantValues.AccessToken));
		mPresenter.loadRatingId(diagnosisId, initACache().getAsString(ConstantValues.AccessToken));
		setDefaultText();
	}

	private void setDefaultText() {
		// Shows a count of 0 before the user has typed anything.
		mTvCount.setText(String.format(getString(R.string.doctor_add_evaluation_input), "0"));
	}

	@OnTextChanged(value = R.id.doctor_add_evaluation_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	public void afterAmountTextChanged() {
		// The count is the length of the untrimmed text, so spaces count here even though submit
		// trims them.
		mTvCount.setText(String.format(getString(R.string.doctor_add_evaluation_input),
				String.valueOf(mEt.getText().toString().length())));
	}

	@Override
	protected Class getPresenterClass() {
		return DoctorAddEvaluationPresenter.class;
	}

	@Override
	protected Class getViewClass() {
		return IDoctorAddEvaluationView.class;
	}

	/**
	 * The number of label sets becomes the number of stars, the bar starts full, and the labels
	 * shown are those whose score equals that count. For example, five sets give five stars at
	 * rating 5 with the score-5 labels. A null or empty list hides the label area instead.
	 */
	@Override
	public void bindLabelView(List<DoctorLabelList> list) {
		if (list == null || list.size() == 0) {
			layoutView.setVisibility(View.GONE);
			return;
		}
		mSimpleRatingBar.setNumberOfStars(list.size());
		mSimpleRatingBar.setRating(list.size());
		layoutView.setVisibility(View.VISIBLE);
		List<RecordLabel> lists = new ArrayList<>();
		for (DoctorLabelList labelList : list) {
			if (labelList.score == list.size()) {
				for (int i = 0; i < labelList.labels.size(); i++) {
					RecordLabel labelEntity = new RecordLabel();
					labelEntity.setTextValue(labelList.labels.get(i).name);
					labelEntity.setPosition(i);
					lists.add(labelEntity);
				}
			}
		}
		layoutView.setStringList(lists);
		// Label clicks are only logged; submit reads the chosen labels later through
		// getChoiceModelList.
		layoutView.setOnLabelClickListener(
				labelEntity -> KLog.i(labelEntity.getPosition() + labelEntity.name));
	}

	/**
	 * Picks the record whose diagnosisId matches, ignoring case, stores its id as ratingId, shows
	 * the doctor's head, name and collection state, and hands the entity to the presenter for
	 * collection(). If several records match, the last one wins; if none match, ratingId stays
	 * empty. A null or empty list closes the screen with an error toast.
	 */
	@Override
	public void bindOriView(List<DoctorEvaluationEntity> list) {
		if (list == null || list.size() == 0) {
			toast("出错了，请稍后评价");
			finish();
			return;
		}
		for (DoctorEvaluationEntity entity : list) {
			if (entity.diagnosisId.equalsIgnoreCase(diagnosisId)) {
				ratingId = entity.id;
				HImageLoader.loadHeadImage(this, FixValues.fixDoctorPath(entity.headImg), head);
				name.setText(entity.doctorName);
				// isCollect equal to "1" (ignoring case, after FixValues.fixStr2) marks the doctor
				// as collected.
				if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.isCollect))) {
					tvCollection.setText("已收藏");
					Picasso.with(this).load(R.mipmap.icon_add_evaluation).into(ivCollection);
				} else {
					tvCollection.setText("收藏医生");
					Picasso.with(this).load(R.mipmap.icon_add_evaluation1).into(ivCollection);
				}
				mPresenter.setEvaluationEntity(entity);
			}
		}
	}

	/**
	 * Both success callbacks leave through showTouchBack, so from decides whether the doctor list
	 * opens next.
	 */
	@Override
	public void addSuccess() {
		toast("感谢您的评价");
        showTouchBack();
	}

	@Override
	public void additionalSuccess() {
		toast("已成功追评");
        showTouchBack();
	}

	/**
	 * Receives the entity's new state after a collect or cancel request, redraws the same
	 * indicator as bindOriView and toasts that state.
	 */
	@Override
	public void handleCollection(DoctorEvaluationEntity entity) {
		if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.isCollect))) {
			tvCollection.setText("已收藏");
			Picasso.with(this).load(R.mipmap.icon_add_evaluation).into(ivCollection);
			toast("已收藏");
		} else {
			tvCollection.setText("收藏医生");
			Picasso.with(this).load(R.mipmap.icon_add_evaluation1).into(ivCollection);
			toast("已取消收藏");
		}
	}

	/**
	 * Cancelling a collection asks for confirmation in a dialog first, while collecting is sent at
	 * once; nothing happens before bindOriView has given the presenter an entity.
	 */
	public void collection() {
		DoctorEvaluationEntity entity = mPresenter.getEvaluationEntity();
		if (entity == null) return;
		if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.isCollect))) {
			CommonDialogs.showNewDialog(this, "温馨提示", "确定要取消收藏该医生吗?", "确定",
					"取消", new CommonDialogs.DialogClickListener() {
						@Override
						public void confirm() {
							mPresenter.cancelCollection(initACache().getAsString(ConstantValues.AccessToken), entity);
						}

						@Override
						public void cancel() {

						}
					});
		} else {
			mPresenter.collection(initACache().getAsString(ConstantValues.AccessToken), entity);
		}
	}

	/**
	 * A first rating needs ratingId, at least one chosen label, loaded label sets, a set matching
	 * the whole-star score and non-blank text; a follow-up needs only ratingId and text. Each
	 * failed check shows a toast and sends nothing.
	 */
	public void submit() {
		if (TextUtils.isEmpty(ratingId)) {
			toast("暂时无法评价，请稍后重试");
			return;
		}
		if (type == 1) {
			int score = (int) mSimpleRatingBar.getRating();
			List<RecordLabel> labels = layoutView.getChoiceModelList();
			if (labels == null || labels.size() == 0) {
				toast("请选择评价服务标签");
				return;
			}
			if (mPresenter.getLabels() == null || mPresenter.getLabels().size() == 0) {
				toast("暂时无法评价，请稍后重试");
				return;
			}
			DoctorLabelList list = getChooseLabels(score);
			if (list == null) {
				toast("暂时无法评价，请稍后重试");
				return;
			}
			// Joins, with commas, the ids of those labels in the score's set whose names match a
			// chosen label, ignoring case. For example, chosen names matching ids 11 and 13 give
			// "11,13".
			StringBuffer temp = null;
			for (RecordLabel labelEntity : labels) {
				for (DoctorLabelEntity entity : list.labels) {
					if (labelEntity.name.equalsIgnoreCase(entity.name)) {
						if (temp == null) {
							temp = new StringBuffer();
							temp.append(entity.id);
						} else {
							temp.append(",");
							temp.append(entity.id);
						}
					}
				}
			}

			// The text is trimmed, so whitespace-only input counts as empty.
			String content = mEt.getText().toString().trim();
			if (TextUtils.isEmpty(content)) {
				toast("请填写评价内容");
				return;
			}
			mPresenter.addEvaluation(this.initACache().getAsString(ConstantValues.AccessToken),
					ratingId,
					score, temp.toString(), content);
		} else {
			String content = mEt.getText().toString().trim();
			if (TextUtils.isEmpty(content)) {
				toast("请填写追评内容");
				return;
			}
			mPresenter.additionalEvaluation(this.initACache().getAsString(ConstantValues.AccessToken),
					ratingId, content);
		}
	}

	/**
	 * Returns the first label set whose score equals score, or null; callers check first that
	 * labels are loaded.
	 */
	private DoctorLabelList getChooseLabels(int score) {
		for (DoctorLabelList labelList : mPresenter.getLabels()) {
			if (labelList.score == score) {
				return labelList;
			}
		}
		return null;
	}
}
