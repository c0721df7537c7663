/*
 * Shows the signed-in user's profile summary and opens other screens when its rows are tapped.
 * initView inflates the layout, binds the views and reads a cached user record from shared
 * preferences. onResume then posts the stored operId to the user-info endpoint, and a successful
 * reply replaces userInfo and fills the views through initUserData. onClickedView, reached through
 * MyFragmentNew$$ViewBinder, maps each clicked id to an activity and passes the user id or the
 * stored operId where a profile or list needs one. onDestroyView unbinds the views, so a reply
 * that arrives later checks getView before touching them.
 */
package com.garvorix.sixian.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.linling.mylibrary.utils.JsonUtil;
import com.linling.mylibrary.utils.SPUtils;
import com.linling.mylibrary.utils.StringUtils;
import com.linling.mylibrary.utils.ui.ToastUtils;
import com.garvorix.sixian.BaseApplication;
import com.garvorix.sixian.R;
import com.garvorix.sixian.activity.common.WebViewActivity;
import com.garvorix.sixian.activity.home.msg.ActiveListActivity;
import com.garvorix.sixian.activity.home.msg.FanListActivity;
import com.garvorix.sixian.activity.home.msg.FollowListActivity;
import com.garvorix.sixian.activity.home.msg.ZanListActivity;
import com.garvorix.sixian.activity.home.person.BuyMangeActivity;
import com.garvorix.sixian.activity.home.person.OtherPerInfoActivity;
import com.garvorix.sixian.activity.home.person.SettingActivity;
import com.garvorix.sixian.activity.home.person.ShopCarActivity;
import com.garvorix.sixian.activity.home.person.TaskCenterActivity;
import com.garvorix.sixian.activity.home.person.WalletActivity;
import com.garvorix.sixian.activity.home.person.coupon.MyCouponActivity;
import com.garvorix.sixian.activity.home.person.gold.MyGoldActivity;
import com.garvorix.sixian.activity.home.person.sale.SaleMangeActivity;
import com.garvorix.sixian.activity.home.shop.GoodManageActivity;
import com.garvorix.sixian.activity.home.shop.MyCollectActivity;
import com.garvorix.sixian.activity.home.shop.ZhangDanActivity;
import com.garvorix.sixian.base.BaseFragment;
import com.garvorix.sixian.model._ResponseHeadVo;
import com.garvorix.sixian.model._ResponseVo;
import com.garvorix.sixian.model.response.UserInfoVo;
import com.garvorix.sixian.model.response.UserVo;
import com.garvorix.sixian.utils.Constants;
import com.garvorix.sixian.utils.HttpUtils;
import com.garvorix.sixian.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MyFragmentNew extends BaseFragment {

	@Bind(R.id.iv_user)
	ImageView ivUser;
	@Bind(R.id.tv_user_name)
	TextView tvUserName;
	@Bind(R.id.tv_ll_num)
	TextView tvLlNum;
	/**
	 * tv_age and tv_address hold images, not text. initUserData loads an age/sex badge and a
	 * local/non-local badge into them with Glide.
	 */
	@Bind(R.id.tv_age)
	ImageView tvAge;
	@Bind(R.id.tv_address)
	ImageView tvAddress;
	@Bind(R.id.tv_address2)
	TextView tvAddress2;
	@Bind(R.id.iv_enter)
	ImageView ivEnter;
	@Bind(R.id.iv_setting)
	ImageView ivSetting;
	@Bind(R.id.tv_dongtai_num)
	TextView tvDongtaiNum;
	@Bind(R.id.tv_goods_num)
	TextView tvGoodsNum;
	@Bind(R.id.tv_guanzhu_num)
	TextView tvGuanzhuNum;
	@Bind(R.id.tv_fans_num)
	TextView tvFansNum;
	@Bind(R.id.tv_zan_num)
	TextView tvZanNum;
	@Bind(R.id.tv_dongtai)
	TextView tvDongtai;
	@Bind(R.id.tv_goods)
	TextView tvGoods;
	@Bind(R.id.tv_guanzhu)
	TextView tvGuanzhu;
	@Bind(R.id.tv_fans)
	TextView tvFans;
	@Bind(R.id.tv_zan)
	TextView tvZan;
	@Bind(R.id.con_head)
	ConstraintLayout conHead;
	@Bind(R.id.iv_money)
	ImageView ivMoney;
	@Bind(R.id.ll_yue)
	LinearLayout llYue;
	@Bind(R.id.iv_bill)
	ImageView ivBill;
	@Bind(R.id.ll_bill)
	LinearLayout llBill;
	@Bind(R.id.ll_cart)
	LinearLayout llCart;
	@Bind(R.id.ll_houdong)
	LinearLayout llHoudong;
	@Bind(R.id.ll_user)
	LinearLayout llUser;
	@Bind(R.id.ll_wallet)
	LinearLayout llWallet;
	@Bind(R.id.ll_coin)
	LinearLayout llCoin;
	@Bind(R.id.ll_kaquan)
	LinearLayout llKaquan;
	@Bind(R.id.ll_goods_manager)
	LinearLayout llGoodsManager;
	@Bind(R.id.ll_sale_manager)
	LinearLayout llSaleManager;
	@Bind(R.id.ll_buy_manager)
	LinearLayout llBuyManager;
	@Bind(R.id.ll_task)
	LinearLayout llTask;
	@Bind(R.id.ll_help)
	LinearLayout llHelp;
	@Bind(R.id.ll_set)
	LinearLayout llSet;
	@Bind(R.id.my_pro_iv)
	ImageView myProIv;
	@Bind(R.id.tv_task_tips)
	TextView tvTaskTips;
	// 个人信息
	private UserInfoVo userInfo;

	 /**
	  * Attaches an empty bundle, so getArguments is non-null after construction.
	  */
	 public static MyFragmentNew newInstance(String param1, String param2) {
	    MyFragmentNew fragment = new MyFragmentNew();
	    Bundle args = new Bundle();
	    fragment.setArguments(args);
	    return fragment;
	  }
	  @Override public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	  }
	@Override
	protected void initArgs(Bundle bundle) {
		
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.my_fragment_new);
		ButterKnife.bind(this, mView);
		// The preference value is a JSON string stored under linling_userInfoData, defaulting to
		// an empty string when nothing is saved. In this class initUserData runs only after a
		// successful reply, so this cached copy is not drawn on its own.
		userInfo = JsonUtil.getObject((String)SPUtils.get(getActivity(), "linling_userInfoData", ""), UserInfoVo.class);
	}

	@Override
	protected void initData() {
		
	}

	/**
	 * Requires userInfo to be non-null and the views to be bound. Glide is given the application
	 * context, so these loads are not tied to this fragment's lifecycle.
	 */
	@SuppressLint("SetTextI18n")
	public void initUserData(){
		// Appending an empty string turns each count into a String, so the CharSequence overload
		// of setText is used. If a getter returns an int, this avoids setText(int), which would
		// treat the number as a resource id; a fan count of 12 shows as "12".
		tvFansNum.setText(userInfo.getCountFans()+"");
		tvZanNum.setText(userInfo.getCountZan()+"");
		tvGuanzhuNum.setText(userInfo.getCountFollow()+"");
		tvUserName.setText(userInfo.getUserName());
		tvDongtaiNum.setText(userInfo.getActionCount()+"");
		tvGoodsNum.setText(userInfo.getGoodCount()+"");
		tvLlNum.setText("邻零号: "+userInfo.getUserId());
		// Both branches make the hint visible. A null or empty task count shows the fixed text;
		// otherwise the count is placed between the prefix and the suffix.
		if (TextUtils.isEmpty(userInfo.getTaskCount())){
			tvTaskTips.setVisibility(View.VISIBLE);
			tvTaskTips.setText("现金奖励等你来领");
		}else {
			tvTaskTips.setVisibility(View.VISIBLE);
			tvTaskTips.setText("有"+userInfo.getTaskCount()+"个未领取");
		}
		// Any value other than "1", including a blank sex, falls through to the female badge. The
		// age is appended to the file name, so sex "1" and age 25 load .../male/1-25.png.
		if (!(StringUtils.isBlank(userInfo.getUserSex())) && userInfo.getUserSex().equals("1")){
			String url = "https://img.example/ageSex/male/1-"+ userInfo.getAge() + ".png";
			Glide.with(BaseApplication.getContext()).load(url).into(tvAge);
		}else {
			String url = "https://img.example/ageSex/female/2-"+ userInfo.getAge() + ".png";
			Glide.with(BaseApplication.getContext()).load(url).into(tvAge);
		}
		String url;
		// Only realAreaId 1 selects the local badge; every other value, including 0, selects the
		// non-local one.
		if (userInfo.getRealAreaId()==1){
			url = "https://img.example/ageSex/areaId/local.png";
		}else {
			url = "https://img.example/ageSex/areaId/noLocal.png";
		}
		Glide.with(BaseApplication.getContext()).load(url)
				.into(tvAddress);
		// The city text is set before the visibility check. A blank city hides the view with GONE,
		// so it takes no space in the layout.
		tvAddress2.setText(userInfo.getCity());
		if (!StringUtils.isBlank(userInfo.getCity())){
			tvAddress2.setVisibility(View.VISIBLE);
		}else {
			tvAddress2.setVisibility(View.GONE);
		}
		// The role image source is whatever UserUtil.getUserRoles returns for the role value
		// turned into a string. CircleCrop crops both this image and the avatar below into a
		// circle.
		Glide.with(BaseApplication.getContext()).load(UserUtil.getUserRoles(String.valueOf(userInfo.getUserRoles())))
				.apply(RequestOptions.bitmapTransform(new CircleCrop())).into(myProIv);

		Glide.with(BaseApplication.getContext()).load(userInfo.getIcoImg())
				.apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivUser);
	}

	/**
	 * Every id listed here has a listener in MyFragmentNew$$ViewBinder that calls this method.
	 * Each new id also needs a case in the switch, or clicking it does nothing.
	 */
	@OnClick({R.id.iv_enter, R.id.iv_setting,R.id.tv_dongtai, R.id.tv_dongtai_num,R.id.tv_goods,  R.id.tv_goods_num,
			R.id.tv_guanzhu, R.id.tv_guanzhu_num, R.id.tv_fans, R.id.tv_fans_num,
			R.id.tv_zan, R.id.tv_zan_num, R.id.ll_yue, R.id.ll_bill,
			R.id.ll_cart, R.id.ll_houdong, R.id.ll_wallet, R.id.ll_coin,
			R.id.ll_kaquan, R.id.ll_goods_manager,R.id.ll_sale_manager, R.id.ll_buy_manager,
			R.id.ll_task,	R.id.ll_set,R.id.ll_help

			})
	public void onClickedView(View view){
		Intent intent;
		// Ids that open the same screen share a case, so a count and its label lead to the same
		// target.
		switch (view.getId()){
			case R.id.tv_dongtai:
			case R.id.tv_dongtai_num:
			case R.id.iv_enter:
				// nowPage picks the page OtherPerInfoActivity opens on: 1 for the dongtai entries
				// and the enter arrow, 2 for the goods entries below. Both pass the id from
				// userInfo.
				intent = new Intent(getActivity(), OtherPerInfoActivity.class);
				intent.putExtra("userId",userInfo.getUserId());
				intent.putExtra("nowPage",1);
				startActivity(intent);
				break;
			case R.id.tv_goods:
			case R.id.tv_goods_num:
				intent = new Intent(getActivity(), OtherPerInfoActivity.class);
				intent.putExtra("userId",userInfo.getUserId());
				intent.putExtra("nowPage",2);
				startActivity(intent);
				break;
			case R.id.tv_guanzhu:
			case R.id.tv_guanzhu_num:
				intent = new Intent(getContext(), FollowListActivity.class);
				// The follow, fan and zan lists receive the operId saved in preferences, not
				// userInfo's id. If nothing is saved, the extra is an empty string.
				intent.putExtra("otherUserId", (String) SPUtils.get(getActivity(),"operId",""));
				startActivity(intent);
				break;
			case R.id.tv_fans:
			case R.id.tv_fans_num:
				intent = new Intent(getContext(), FanListActivity.class);
				intent.putExtra("otherUserId", (String) SPUtils.get(getActivity(),"operId",""));
				startActivity(intent);
				break;
			case R.id.tv_zan:
			case R.id.tv_zan_num:
				intent = new Intent(getContext(), ZanListActivity.class);
				intent.putExtra("otherUserId", (String) SPUtils.get(getActivity(),"operId",""));
				startActivity(intent);
				break;

			case R.id.ll_yue:
				intent = new Intent(getActivity(), WalletActivity.class);
				startActivity(intent);
				break;
			case R.id.ll_bill: //跳转页面
				intent = new Intent(getActivity(), ZhangDanActivity.class);
				startActivity(intent);
				break;
			case R.id.ll_cart:
				intent = new Intent(getActivity(), ShopCarActivity.class);
				startActivity(intent);
				break;
			case R.id.ll_houdong:
				intent = new Intent(getContext(), ActiveListActivity.class);
				startActivity(intent);
				break;
			case R.id.iv_setting:
			case R.id.ll_set:
				intent = new Intent(getActivity(), SettingActivity.class);
				startActivity(intent);
				break;
			// ll_wallet opens MyCollectActivity; the WalletActivity screen is reached from ll_yue
			// above.
			case R.id.ll_wallet:
				intent = new Intent(getActivity(), MyCollectActivity.class);
				startActivity(intent);
				break;
			case R.id.ll_coin:
				intent = new Intent(getActivity(), MyGoldActivity.class);
				startActivity(intent);
				break;
			case R.id.ll_kaquan:
				intent = new Intent(getActivity(), MyCouponActivity.class);
				startActivity(intent);
				break;
			// 商品管理
			case R.id.ll_goods_manager:
				intent = new Intent(getActivity(), GoodManageActivity.class);
				startActivity(intent);
				break;
			//销售管理
			case R.id.ll_sale_manager:
				intent = new Intent(getActivity(), SaleMangeActivity.class);
				startActivity(intent);
				break;

			case R.id.ll_buy_manager:
				intent = new Intent(getActivity(), BuyMangeActivity.class);
				startActivity(intent);
				break;

			case R.id.ll_task:
				intent = new Intent(getActivity(), TaskCenterActivity.class);
				startActivity(intent);
				break;

			case R.id.ll_help:
				// The help screen is a WebViewActivity driven only by the title and url extras.
				intent = new Intent(getActivity(), WebViewActivity.class);
				intent.putExtra("title","帮助中心");
				intent.putExtra("url","http://web.example/HelpCenter");
				startActivity(intent);
				break;
		}
	}
	/**
	 * Refreshing on every resume updates the counts after the user returns from any screen opened
	 * by onClickedView.
	 */
	@Override
	public void onResume() {
		super.onResume();
		httpOperInfo();
	}

	/**
	 * Posts the stored operId. On a reply with res_code "1" it replaces userInfo with the returned
	 * user and redraws the views; any other code shows the server's message as a toast.
	 */
	private void httpOperInfo(){
		Map<String, Object> map = new HashMap<>();
		// When no operId is saved, the request sends an empty string as userId.
		map.put("userId",SPUtils.get(getActivity(),"operId",""));
		HttpUtils.okPost(getActivity(), Constants.URL_USER_OPERINFO, map, new HttpUtils.OnPostCall() {
			@Override
			public void onSuccess(String json, Call call, Response response) {
				Log.e("MyFragmentNew -->",json);
				// After onDestroyView the views are unbound, and a late reply has nothing to fill.
				if (getView() == null) {
					return;
				}
				// The reply is parsed in two steps: first the envelope, then its body as UserVo,
				// whose user becomes the new userInfo.
				_ResponseVo vo = JsonUtil.getObject(json, _ResponseVo.class);
				_ResponseHeadVo res_hd = vo.getRes_hd();
				if (res_hd.getRes_code().equals("1")) {
					UserVo bdvo = JsonUtil.getObjectFromObject(vo.getRes_bd(), UserVo.class);
					userInfo = bdvo.getUser();
					initUserData();
				} else {
					ToastUtils.ToastMessage(getActivity(),res_hd.getMsg());
				}
			}

			// Errors are ignored, so a failed refresh leaves the previous values on screen.
			@Override
			public void onError(Call call, Response response, Exception e) {

			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	/**
	 * Binds the fields against the view returned by the base class before handing it to the
	 * framework. Binding again replaces each field with the view found in that hierarchy.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this,view);
		return view;
	}
}
