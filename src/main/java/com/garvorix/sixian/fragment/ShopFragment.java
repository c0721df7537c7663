/*
 * Drives a shop screen with four parts: a grid of open stalls, a button for the user's own stall,
 * a paged list of trade posts and a short list of cashback entries. initView binds the views,
 * wires listeners and adapters, and starts location updates. initData, pull-to-refresh, a
 * visibility change, a return from hidden and a RefresVo event each re-request the stall grid and
 * page 1 of the trade list. The stall-grid request then chains into the user's stall detail. That
 * detail, together with the grid size, decides whether the stall button opens a stall, creates one
 * or is disabled. The location listener saves coordinates to preferences, where the cashback
 * request reads them.
 */
package com.garvorix.sixian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.linling.mylibrary.utils.JsonUtil;
import com.linling.mylibrary.utils.SPUtils;
import com.linling.mylibrary.utils.StringUtils;
import com.linling.mylibrary.utils.ui.ToastUtils;
import com.garvorix.sixian.BaseApplication;
import com.garvorix.sixian.R;
import com.garvorix.sixian.activity.home.person.ChatGroupActivity;
import com.garvorix.sixian.activity.home.person.ShopCarActivity;
import com.garvorix.sixian.activity.home.shop.ChuTSaleGoodListActivity;
import com.garvorix.sixian.activity.home.shop.GuidWebActivity;
import com.garvorix.sixian.activity.home.shop.ShopTradDtlActivity;
import com.garvorix.sixian.activity.home.shop.TanweiDtlActivity;
import com.garvorix.sixian.activity.returncash.PersonBillsActivity;
import com.garvorix.sixian.activity.returncash.ReturnCashListActivity;
import com.garvorix.sixian.activity.returncash.bean.UserCashBackList;
import com.garvorix.sixian.adapter.ReturnCashAdapter;
import com.garvorix.sixian.adapter.ShopHeadAdapter;
import com.garvorix.sixian.adapter.ShopTradAdapter;
import com.garvorix.sixian.base.BaseFragment;
import com.garvorix.sixian.model.RefresVo;
import com.garvorix.sixian.model._ResponseHeadVo;
import com.garvorix.sixian.model._ResponseVo;
import com.garvorix.sixian.model.response.ChuTanEnable;
import com.garvorix.sixian.model.response.ShopDtlVo;
import com.garvorix.sixian.model.response.ShopHeadVo;
import com.garvorix.sixian.model.response.ShopListVo;
import com.garvorix.sixian.model.response.TradListVo;
import com.garvorix.sixian.model.response.TradVo;
import com.garvorix.sixian.service.LocationService;
import com.garvorix.sixian.utils.ActivityUtil;
import com.garvorix.sixian.utils.Constants;
import com.garvorix.sixian.utils.HttpUtils;
import com.garvorix.sixian.utils.SvgaUtils;
import com.garvorix.sixian.utils.TimUtils;
import com.garvorix.sixian.view.GridItemDecoration;
import com.garvorix.sixian.view.RecyclerScrollView;
import com.garvorix.sixian.view.popup.BaiTanRulePopup;
import com.garvorix.sixian.view.popup.DialogPopup;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商圈
 */
public class ShopFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Views bound by ButterKnife in initView and onCreateView. ButterKnife.unbind in onDestroyView
     * sets them back to null, so network callbacks that arrive after that return (srl == null)
     * before touching views.
     */
    @Bind(R.id.shop_rv)
    RecyclerView shop_rv;
    @Bind(R.id.shop_ib)
    ImageButton shop_ib;
    @Bind(R.id.srl)
    SwipeRefreshLayout srl;
    @Bind(R.id.more_scroll_ib)
    ImageButton more_scroll_ib;
    @Bind(R.id.rv_return_money)
    RecyclerView rvReturnMoney;
    @Bind(R.id.tv_more)
    TextView tvMore;

    //返现
    private ReturnCashAdapter returnCashAdapter;

    /**
     * Sent as "count" with each trade-list request, and also given to the adapter's load-more
     * setup, so both sides agree on the page size.
     */
    private int pageSize = 10 ;
    /**
     * Page of the trade list last requested. Reloads reset it to 1 and load-more increments it. A
     * failed later page moves it back by one, so the next load-more asks for the same page again.
     */
    private int currPage = 1 ;
    /**
     * Subtracted, as an absolute value, from the target of the jump-scroll button.
     */
    private int totalDy = 0 ;
    /**
     * Filled only by a successful httpMydetial. The stall button tap reads it and does nothing
     * while it is still null.
     */
    private ShopDtlVo shopDtlVo ;
    //摊位
    private ShopHeadAdapter headAdapter ;
    private RecyclerView shop_head_rv ;
    private TextView tanwei_no_tv ;//未开启摊位
    private TextView online_tv ;//在线人数
    private ImageButton guide_iv ;
    private ImageView shop_pindao_iv ;
    private ImageView baitan_iv ;
    /**
     * Latest stall list from httpHeadList. Its group id is used to join the chat channel, and the
     * size of its list is compared with the stall limit.
     */
    private ShopListVo zanListVo ;
    private ImageView rule_iv ;
    private ConstraintLayout shpo_out_cl ;

    /**
     * Shared location service from the application object. It is registered and started in
     * initLocation, and unregistered and stopped in onDestroy.
     */
    private LocationService locationService;
    private BDLocation mBdLocation;
    private String lat;
    private String longit;
    private String district;
    private ShopTradAdapter adapter;

    @Bind(R.id.scroll)
    RecyclerScrollView recyclerScrollView;
    /**
     * Backing list for the cashback adapter. It is refilled in place on each successful response
     * and handed back to the adapter.
     */
    private List<UserCashBackList.ListBean> beanList = new ArrayList<>();

    /**
     * Tapping the "more" text opens the full cashback list.
     */
    @OnClick(R.id.tv_more)
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                Intent intent = new Intent(getActivity(), ReturnCashListActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Empty public constructor, which Android needs to re-create the fragment.
     */
    public ShopFragment() {}

    //初始化参数
    @Override
    protected void initArgs(Bundle bundle) {
    }
    /**
     * 添加布局
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_shop2);
        // Must run before the lines that follow, because the listeners below and initAdatper
        // dereference the bound fields.
        ButterKnife.bind(this, mView) ;
        // Registers upDymicVo for RefresVo events. The registration is undone in onDestroyView.
        EventBus.getDefault().register(this);
        shop_ib.setOnClickListener(this);
        more_scroll_ib.setOnClickListener(this);
        initAdatper() ;
        initLocation();

        // Only logs the scroll position; nothing reads it.
        recyclerScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                int scrollY = recyclerScrollView.getScrollY();
                Log.e("TAG","="+scrollY);
            }
        });
    }

    //加载数据
    @Override
    protected void initData() {
        // First load: the stall grid (which chains the user's stall detail), page 1 of the trades,
        // and the cashback list.
        httpHeadList(1);
        currPage = 1 ;
        httpList(currPage);
        getShopList();
    }

    /**
     * The listener is registered before start() so that the first location fix reaches it.
     */
    public void initLocation(){
        locationService = BaseApplication.getContext().locationService ;
        // 注册监听
        locationService.registerListener(locListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }

    /**
     * Sizes the trade list to the screen height minus two dimension resources. For example, on a
     * 1920 px screen with those resources at 110 px and 194 px, the list becomes 1616 px tall.
     */
    public void initRvHigh(){
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) shop_rv.getLayoutParams() ;
        layoutParams.height = getScrnHeight() - getResources().getDimensionPixelSize(R.dimen.y110) - getResources().getDimensionPixelSize(R.dimen.y194) ;
        shop_rv.setLayoutParams(layoutParams);
    }

    /**
     * Reloads the stall grid and page 1 of the trades when a RefresVo is posted; the cashback list
     * is left as it is.
     */
    @Subscribe
    public void upDymicVo(RefresVo vo){
        httpHeadList(1);
        currPage = 1 ;
        httpList(currPage);
    }

    /**
     * 底部菜单hide or show
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is shown again, it shows the spinner and reloads the stall grid and
        // page 1. Hiding it does nothing.
        super.onHiddenChanged(hidden);
        if(!hidden){
            srl.setRefreshing(true);
            httpHeadList(1);
            currPage = 1 ;
            httpList(currPage);
        }
    }

    /**********
     * 点击事件
     ***********/
    @Override
    public void onClick(View v) {
        // Routes taps from the views this fragment registered itself on. The login-guarded cases
        // stop when goLoginActivity returns true.
        switch (v.getId()) {
            case R.id.shop_ib:
                if(ActivityUtil.getInstance().goLoginActivity(getActivity())){ return; }
                Intent intent = new Intent(getActivity(), ShopCarActivity.class) ;
                startActivity(intent);
                break;
            case R.id.guide_iv:
                httpGuideUrl();
                break;
            case R.id.shop_pindao_iv:
                if(ActivityUtil.getInstance().goLoginActivity(getActivity())){ return; }
                if(zanListVo != null){
                    goPinDao();
                }
                break;
            case R.id.more_scroll_ib:
                //移动距离
                int height = shpo_out_cl.getHeight() - getResources().getDimensionPixelSize(R.dimen.y64) ;
                recyclerScrollView.scrollTo(0, height - Math.abs(totalDy));
                break;
            case R.id.baitan_iv:
                if(ActivityUtil.getInstance().goLoginActivity(getActivity())){ return; }
                // shopDtlVo is filled by httpMydetial, so a tap before it succeeds is ignored. "1"
                // means the user's stall is already out, so the tap opens its detail instead of
                // creating one.
                if(shopDtlVo == null){ return; }
                if(shopDtlVo.getIsOnline().equals("1")){
                    //已出摊，进入摊位详情
                    ShopHeadVo vo = new ShopHeadVo() ;
                    vo.setId(Integer.valueOf(shopDtlVo.getId()));
                    vo.setUserId((String)SPUtils.get(getContext(), "operId", ""));
                    Intent intentT = new Intent(getActivity(), TanweiDtlActivity.class) ;
                    intentT.putExtra("ShopHeadVo", vo);
                    startActivity(intentT);
                }else{
                    // Not out yet: creating a stall is only attempted while the grid holds fewer
                    // stalls than the limit; otherwise the tap does nothing. zanListVo is already
                    // set here, because shopDtlVo is only filled after a stall list has been
                    // stored.
                    int maxCount = Integer.valueOf(shopDtlVo.getMaxCount()) ;
                    if(zanListVo.getList().size() < maxCount){
                        httpGoRun() ;
                    }
                }
                break;
            case R.id.rule_iv:
                new BaiTanRulePopup(getActivity(), new BaiTanRulePopup.LiveCommentSendClick() {
                    @Override
                    public void onSendClick(BaiTanRulePopup popup, View v, int position) {
                        popup.dismiss();
                    }
                }).showReveal();
                break;
            default:
                break;
        }
    }

    /**
     * Needs mView and the ButterKnife fields already bound. It looks up the views that are not
     * bound by annotation, routes their taps to onClick, and builds the stall grid, trade list and
     * cashback list adapters.
     */
    public void initAdatper(){
        shpo_out_cl = (ConstraintLayout) mView.findViewById(R.id.shpo_out_cl) ;
        guide_iv = (ImageButton) mView.findViewById(R.id.guide_iv) ;
        shop_pindao_iv = (ImageView) mView.findViewById(R.id.shop_pindao_iv) ;
        online_tv = (TextView) mView.findViewById(R.id.online_tv) ;
        shop_head_rv = (RecyclerView) mView.findViewById(R.id.shop_head_rv) ;
        baitan_iv = (ImageView) mView.findViewById(R.id.baitan_iv) ;
        rule_iv = (ImageView) mView.findViewById(R.id.rule_iv) ;
        tanwei_no_tv = (TextView) mView.findViewById(R.id.tanwei_no_tv) ;
        guide_iv.setOnClickListener(this);
        shop_pindao_iv.setOnClickListener(this);
        baitan_iv.setOnClickListener(this);
        rule_iv.setOnClickListener(this);
        initHeadAdapter();
        // A pull resets paging and reloads all three lists. The spinner is stopped by the stall
        // and page-1 callbacks.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currPage = 1 ;
                httpHeadList(currPage) ;
                httpList(currPage);

                getShopList();
            }
        });

        // Starts with no data. Load-more increments the page and requests it; httpList appends the
        // result and tells the adapter whether more remain.
        adapter = new ShopTradAdapter(null);
        adapter.openLoadMore(pageSize, true) ;
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                currPage ++;
                httpList(currPage) ;
            }
        });

        // Footer shown while a page loads. Its SVGA animation is started once here.
        View loadView = LayoutInflater.from(getActivity()).inflate(R.layout.rv_load_view, null, false);
        SVGAImageView loadingSvgaView = (SVGAImageView) loadView.findViewById(R.id.loading_svga_iv);
        SvgaUtils svgaUtils = new SvgaUtils(getActivity(), loadingSvgaView);
        svgaUtils.initAnimator();
        svgaUtils.startAnimator("rv_load");
        adapter.setLoadingView(loadView);

        adapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.shop_trad_item_cl:
                        // Uses ShopFragment.this.adapter because the callback's own adapter
                        // parameter shadows the field.
                        TradVo tradVo = ShopFragment.this.adapter.getData().get(position) ;
                        Intent intent = new Intent(getContext(), ShopTradDtlActivity.class) ;
                        intent.putExtra("TradVo", tradVo);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) ;
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        shop_rv.setLayoutManager(manager);
        shop_rv.setAdapter(adapter);


        // Cashback entries. Tapping one opens the bills screen with that entry.
        rvReturnMoney.setLayoutManager(new LinearLayoutManager(getActivity()));
        returnCashAdapter = new ReturnCashAdapter(null, 2);
        rvReturnMoney.setAdapter(returnCashAdapter);
        returnCashAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UserCashBackList.ListBean bean = returnCashAdapter.getData().get(position);
                Intent intent = new Intent(getActivity(), PersonBillsActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        });
    }

    /**
     * Two-column grid of open stalls. Tapping a cell opens that stall's detail with its item.
     */
    public void initHeadAdapter(){
        headAdapter = new ShopHeadAdapter(null);
        headAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.shop_head_item_cl:
                        ShopHeadVo vo = headAdapter.getData().get(position) ;
                        Intent intent = new Intent(getActivity(), TanweiDtlActivity.class) ;
                        intent.putExtra("ShopHeadVo", vo);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2) ;
        shop_head_rv.addItemDecoration(new GridItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.x16), getResources().getDimensionPixelSize(R.dimen.x32)));
        shop_head_rv.setLayoutManager(manager);
        shop_head_rv.setAdapter(headAdapter);
    }

    public void goPinDao(){
        //申请加入群组，申请成功或者被邀请加入群组即可获得该群组的消息
        TIMGroupManager.getInstance().applyJoinGroup(zanListVo.getGroupId(), "", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码 6014 时重新登录后再试
                if(code == 6014){
                    // Each successful re-login calls goPinDao again. Other error codes, and a
                    // failed re-login, show the SDK's message.
                    TimUtils.timReLogin(getContext(), new TimUtils.LoginCallBack() {
                        @Override
                        public void onSuccess() {
                            goPinDao();
                        }
                        @Override
                        public void onError() {
                            ToastShow(desc);
                        }
                    });
                }else{
                    ToastShow(desc);
                }
            }
            @Override
            public void onSuccess() {
                // The chat screen is keyed by the same group id that was joined.
                ChatInfo info = new ChatInfo() ;
                info.setId(zanListVo.getGroupId());
                info.setType(TIMConversationType.Group);
                Intent intent = new Intent(getActivity(), ChatGroupActivity.class);
                intent.putExtra("chat_info_vo", info);
                intent.putExtra("isQuit", true);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends an empty request. When res_code is "1", it reads "guideUrl" from the body and opens it
     * in the web screen, along with the current stall list. A JSONException is only printed, and
     * nothing opens.
     */
    private void httpGuideUrl(){
        Map<String, Object> map = new HashMap<>();
        HttpUtils.okPost(getActivity(), Constants.URL_countFind_guideUrl, map, new HttpUtils.OnPostCall() {
            public void onSuccess(String result, okhttp3.Call call, okhttp3.Response response) {
                Log.d("ShopFragment", result);
                _ResponseVo vo = JsonUtil.getObject(result, _ResponseVo.class);
                // Any other res_code shows the server's message.
                _ResponseHeadVo res_hd = vo.getRes_hd() ;
                if(res_hd.getRes_code().equals("1")){

                    try {
                        String json = JsonUtil.getJsonString(vo.getRes_bd());
                        JSONObject jsonObject = new JSONObject(json);
                        String url = jsonObject.getString("guideUrl");
                        Intent intent = new Intent(getContext(), GuidWebActivity.class) ;
                        intent.putExtra("zanListVo", zanListVo);
                        intent.putExtra("title", "新手引导");
                        intent.putExtra("url", url);
                        intent.putExtra("right", "share");
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else{
                    ToastUtils.ToastMessage(getActivity(), res_hd.getMsg());
                }
            }
            public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
                if(srl == null){ return; }
                srl.setRefreshing(false);
            }
        });
    }

    /**
     * 摆赞列表
     */
    private void httpHeadList(int currPage){
        Map<String, Object> map = new HashMap<>();
        HttpUtils.okPost(getActivity(), Constants.URL_buyAndSellGood_list, map, new HttpUtils.OnPostCall() {
            public void onSuccess(String result, okhttp3.Call call, okhttp3.Response response) {
                Log.d("ShopFragment", result);
                _ResponseVo vo = JsonUtil.getObject(result, _ResponseVo.class);
                _ResponseHeadVo res_hd = vo.getRes_hd() ;
                // Parsing runs before this check, but no view is touched once the views have been
                // unbound.
                if(srl == null){ return; }
                if(res_hd.getRes_code().equals("1")){
                    srl.setRefreshing(false);
                    zanListVo = JsonUtil.getObjectFromObject(vo.getRes_bd(), ShopListVo.class);
                    // An empty list shows the "no stall" text instead of the grid.
                    if(zanListVo.getList().size() == 0){
                        tanwei_no_tv.setVisibility(View.VISIBLE);
                        shop_head_rv.setVisibility(View.GONE);
                    }else{
                        tanwei_no_tv.setVisibility(View.GONE);
                        shop_head_rv.setVisibility(View.VISIBLE);
                    }
                    headAdapter.getData().clear();
                    headAdapter.getData().addAll(zanListVo.getList());
                    headAdapter.notifyDataSetChanged();
                    online_tv.setText(zanListVo.getOnlineMemberNum() + "人在线");
                    // Chained here so that zanListVo already holds this list when the detail
                    // callback compares its size with the limit.
                    httpMydetial();
                }else{
                    ToastUtils.ToastMessage(getActivity(), res_hd.getMsg());
                }
            }
            public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
                if(srl == null){ return; }
                srl.setRefreshing(false);
            }
        });
    }

    /**
     * 我的配置
     */
    private void httpMydetial(){
        Map<String, Object> map = new HashMap<>();
        HttpUtils.okPost(getActivity(), Constants.url_buyandsellgood_mydetial, map, new HttpUtils.OnPostCall() {
            public void onSuccess(String result, okhttp3.Call call, okhttp3.Response response) {
                Log.d("ShopFragment", result);
                _ResponseVo vo = JsonUtil.getObject(result, _ResponseVo.class);
                _ResponseHeadVo res_hd = vo.getRes_hd() ;
                if(srl == null){ return; }
                if(res_hd.getRes_code().equals("1")){
                    srl.setRefreshing(false);
                    shopDtlVo = JsonUtil.getObjectFromObject(vo.getRes_bd(), ShopDtlVo.class);
                    //摊位最大数量
                    int maxCount = Integer.valueOf(shopDtlVo.getMaxCount()) ;
                    if(shopDtlVo.getIsOnline().equals("1")){
                        //已出摊，可查看
                        baitan_iv.setEnabled(true);
                        baitan_iv.setBackgroundResource(R.mipmap.shop_baitan_kan);
                    }else{
                        if(zanListVo.getList().size() < maxCount){
                            //可摆摊
                            baitan_iv.setEnabled(true);
                            baitan_iv.setBackgroundResource(R.mipmap.shop_baitan);
                        }else{
                            //摊位满员，不可点击
                            baitan_iv.setEnabled(false);
                            baitan_iv.setBackgroundResource(R.mipmap.shop_baitan_man);
                        }
                    }
                }else{
                    ToastUtils.ToastMessage(getActivity(), res_hd.getMsg());
                }
            }
            public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
                if(srl == null){ return; }
                srl.setRefreshing(false);
            }
        });
    }

    /**
     * 点击发布摆摊
     */
    private void httpGoRun(){
        Map<String, Object> map = new HashMap<>();
        HttpUtils.okPost(getActivity(), Constants.URL_buyAndSellGood_goRun, map, new HttpUtils.OnPostCall() {
            public void onSuccess(String result, okhttp3.Call call, okhttp3.Response response) {
                Log.d("ShopFragment", result);
                _ResponseVo vo = JsonUtil.getObject(result, _ResponseVo.class);
                _ResponseHeadVo res_hd = vo.getRes_hd() ;
                if(srl == null){ return; }
                if(res_hd.getRes_code().equals("1")){
                    ChuTanEnable chuTanEnable = JsonUtil.getObjectFromObject(vo.getRes_bd(), ChuTanEnable.class) ;
                    if(chuTanEnable.getCode() == 1){
                        //提示先购买摊位
                        new DialogPopup(getContext(), "参与摆摊需先购买摊位", "取消", "去购买", new DialogPopup.CancelClick() {
                            @Override
                            public void onCancelClick(DialogPopup popup) {
                                popup.dismiss();
                            }
                        }, new DialogPopup.ComitClick() {
                            @Override
                            public void onComitClick(DialogPopup popup) {
                                popup.dismiss();
                                Intent intent = new Intent(getActivity(), ChuTSaleGoodListActivity.class) ;
                                startActivity(intent);
                            }
                        }).showReveal();
                    }else if(chuTanEnable.getCode() == 2){
                        ToastShow(res_hd.getMsg());
                        // Reloading the grid also re-runs httpMydetial, which updates the stall
                        // button.
                        httpHeadList(1);
                    }else{
                        ToastShow(chuTanEnable.getMsg());
                    }
                }else if(res_hd.getRes_code().equals("2")){
                    ToastShow(res_hd.getMsg());
                    httpHeadList(1);
                }else {
                    ToastUtils.ToastMessage(getActivity(), res_hd.getMsg());
                }
            }
            public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {

            }
        });
    }

    /**
     * Reads the coordinates that locListener saved and the user id from preferences. Before the
     * first fix, the coordinates are read with "" as the default.
     */
    private void getShopList() {
        String earthLat = (String) SPUtils.get(getActivity(), "linling_earthLat", "");
        String earthLng = (String) SPUtils.get(getActivity(), "linling_earthLng", "");
        Map<String,Object> map = new HashMap<>();
        String operId = (String) SPUtils.get(getActivity(), "operId", "");
        map.put("lng",earthLng);
        map.put("lat",earthLat);
        map.put("userId",operId);

        HttpUtils.okPost(getActivity(), "/userCashBack/recommendList.json", map, new HttpUtils.OnPostCall() {
            @Override
            public void onSuccess(String result, Call call, Response response) {
                Log.e("getShopList", result);
                _ResponseVo vo = JsonUtil.getObject(result, _ResponseVo.class) ;
                _ResponseHeadVo res_hd = vo.getRes_hd() ;
                if(res_hd.getRes_code().equals("1")){
                    String res_bd = vo.getRes_bd();
                    UserCashBackList userCashBackList = JsonUtil.getObjectFromObject(res_bd, UserCashBackList.class);
                    List<UserCashBackList.ListBean> list = userCashBackList.getList();
                    // A missing list leaves the current entries on screen.
                    if (list == null) return;
                    // Cleared when the response arrives, so two replies in flight don't both append.
                    beanList.clear();
                    beanList.addAll(list);
                    // The same beanList instance is handed over on every response.
                    returnCashAdapter.setNewData(beanList);
                }else{
                    ToastUtils.ToastMessage(getActivity(), res_hd.getMsg());
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {

            }
        });
    }

    /**
     * 定位SDK监听函数
     */
    private BDAbstractLocationListener locListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            lat = String.valueOf(location.getLatitude()) ;
            longit = String.valueOf(location.getLongitude()) ;
            mBdLocation = location ;
            if(StringUtils.isBlank(location.getLocationDescribe())){
                district = location.getAddrStr() ;
            }else{
                district = location.getLocationDescribe();
            }
            SPUtils.put(getContext(), "linling_dist", district);
            SPUtils.put(getContext(), "linling_earthLat", lat);
            SPUtils.put(getContext(), "linling_earthLng", longit);
        }
    };

    /**
     * The captured page decides the mode. Page 1 replaces the data and stops the spinner. A later
     * page is appended, and the adapter is told whether more remain.
     */
    private void httpList(int currPage){
        Map<String, Object> map = new HashMap<>();
        map.put("count", pageSize) ;
        map.put("page", currPage) ;
        HttpUtils.okPost(getActivity(), Constants.URL_buyAndSellGood_businessCircleList, map, new HttpUtils.OnPostCall() {
            public void onSuccess(String result, okhttp3.Call call, okhttp3.Response response) {
                Log.d("ShopFragment", result);
                _ResponseVo vo = JsonUtil.getObject(result, _ResponseVo.class);
                _ResponseHeadVo res_hd = vo.getRes_hd() ;
                if(srl == null){ return; }
                if(res_hd.getRes_code().equals("1")){
                    TradListVo tdvo = JsonUtil.getObjectFromObject(vo.getRes_bd(), TradListVo.class) ;
                    if(currPage == 1){
                        adapter.getData().clear() ;
                        srl.setRefreshing(false);
                    }else{
                        // The size is taken before this page is added. With a total count of 25,
                        // page 2 compares 10 and page 3 compares 20; both are below 25, so more is
                        // reported.
                        if (adapter.getData().size() < tdvo.getCount()) {
                            adapter.notifyDataChangedAfterLoadMore(true);
                        } else {
                            adapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                    adapter.getData().addAll(tdvo.getList());
                    adapter.notifyDataSetChanged();
                }else{
                    ToastUtils.ToastMessage(getActivity(), res_hd.getMsg());
                }
            }
            public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
                if(srl == null){ return; }
                srl.setRefreshing(false);
                // A failed later page: the adapter may ask again, for the same page.
                if(currPage > 1){
                    ShopFragment.this.currPage = currPage - 1 ;
                    adapter.notifyDataChangedAfterLoadMore(true);
                }
            }
        });
    }

    /**
     * Each call, for true or false alike, shows the spinner and reloads the stall grid, page 1 and
     * the cashback list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        srl.setRefreshing(true);
        httpHeadList(1);
        currPage = 1 ;
        httpList(currPage);
        getShopList();
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override public void onResume() { super.onResume(); }
    @Override public void onPause() { super.onPause(); }
    /**
     * After this, EventBus stops delivering RefresVo, and the bound fields are null, which the srl
     * checks in the network callbacks rely on.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this) ;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the annotated fields to the view that the base class returns. initView binds them
        // again to mView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Location updates run until the fragment itself is destroyed, not just its view.
        super.onDestroy();
        if (null != locationService){
        	locationService.unregisterListener(locListener);
        	locationService.stop();
        }
    }
}
