/*
 * Runs a fragment that shows a banner carousel and the first two entries of an aunt list, and
 * opens related screens on click. onCreate keeps the activity as context4, and onCreateView builds
 * the view and calls initViews. initViews binds the clicks and, when the user is logged in, asks
 * for the banners and then the aunt list. Responses reach handlers here, such as
 * onPlayViewResponse and onAuntResponse, through small callback classes; each handler parses with
 * a type token and then updates views or starts an activity. auntList is shared state that the
 * aunt-slot clicks read. onResume reloads the banners when App flags a community change.
 */
package com.sylavia.cq.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.callback.ImageOptions;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.activity.AuntActivity;
import com.sylavia.cq.activity.AuntDetailActivity;
import com.sylavia.cq.activity.LifeTipsActivity;
import com.sylavia.cq.activity.MyGiftActivity;
import com.sylavia.cq.activity.NearByActivity;
import com.sylavia.cq.model.AuntInfo;
import com.sylavia.cq.model.GiftInfo;
import com.sylavia.cq.model.LiveTipInfo;
import com.sylavia.cq.model.PlayViewInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.PlayViewBinder;
import com.sylavia.cq.tools.ProgressDialogUtils;
import com.sylavia.cq.tools.StringUtils;
import com.sylavia.cq.view.slidingview.AbSlidingPlayView;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 生活Fragment
 */
public class LifeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created in onCreateView from the inflated root. Every later call below goes through it, so
     * it is null until onCreateView has run.
     */
    private com.a.a_2 viewFinder;
    private App app;
    private AbSlidingPlayView slidingPlayView;

    /**
     * Set only by onAuntResponse, and only with a non-empty list. showAuntInfo and onClick read
     * indexes 0 and 1 from it.
     */
    private List<AuntInfo> auntList;
    /**
     * Captured in onCreate, which the fragment lifecycle runs before onCreateView, so initViews
     * can already take the application object from it.
     */
    Context context4;
    /**
     * Holds the last banner list that came back with code 1. Both the first load and a refresh
     * replace it.
     */
    List<PlayViewInfo> playViewList;

    /**
     * Replaced on each code-1 welfare response, then handed whole to MyGiftActivity.
     */
    private List<GiftInfo> giftList;

    /**
     * 服务类型编码对应的名称
     */
    private String[] serviceTypeNames = {"保洁", "钟点工", "保姆", "月嫂",
            "老年护理", "病人护理", "催乳", "育儿"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context4 = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_life, container,
                false);
        viewFinder = new com.a.a_2(rootView);

        setupTitleBar(viewFinder, "周边·生活", 0, 0, 0);

        initViews();

        return rootView;
    }

    /**
     * 初始化UI组件
     */
    private void initViews() {
        // App is taken here, inside onCreateView, so onResume, which runs later, can read app
        // without a null check.
        app = (App) context4.getApplicationContext();
        // 查看周边
        viewFinder.a(R.id.life_nearby).a(this);
        // 社区福利
        viewFinder.a(R.id.life_gift).a(this);
        // 生活贴士
        viewFinder.a(R.id.life_event).a(this);
        // 阿姨列表
        viewFinder.a(R.id.life_secret).a(this);

        slidingPlayView = (AbSlidingPlayView) viewFinder.a(R.id.life_play_view).b();

        loadNews();
    }

    private void loadNews() {
        // Logged out, nothing is requested at all. The aunt list is chained inside this branch, so
        // it is skipped too.
        if(isLoggedIn()){
            Map<String, Object> params = new HashMap<String, Object>();
            String url = buildInterfaceUrl("index/wnewsByType", params);
            params.put("typeid", 2);
            params.put("street", app.getUserInfo().getStreetId());
            // PlayViewLoadCallback delivers the response to onPlayViewResponse.
            viewFinder.a(url, params, JSONObject.class, new PlayViewLoadCallback(this));
            loadAuntList();
        }
    }

    /**
     * 将多个用|隔开的服务类型转换成对应的服务名称(多个用、隔开)
     */
    private String formatServiceTypes(String stid) {
        // Example: "1|3" splits into "1" and "3", giving "保洁、保姆". Each code must be 1 to 8,
        // because it indexes serviceTypeNames at code minus one; 0 or 9 throws
        // ArrayIndexOutOfBoundsException. An empty or non-numeric part throws
        // NumberFormatException.
        String name = "";
        // The bar is escaped because split takes a regular expression, and a lone | would match
        // the empty string.
        String[] ts = stid.split("\\|");
        int size = ts.length;
        int t;
        for(int i=0;i<size;i++) {
            t = Integer.parseInt(ts[i]);  // 服务类型
            // The first name gets no leading separator; each later one is preceded by 、.
            if (i == 0) {
                name = serviceTypeNames[t-1];
            } else {
                name = name + "、" + serviceTypeNames[t - 1];
            }
        }
        return name;
    }

    /**
     * 加载阿姨列表
     */
    private void loadAuntList() {
        Map<String, Object> params = new HashMap<String, Object>();
        String url = buildInterfaceUrl("live/auntieInfoList", params);
        // Longitude and latitude are read from the App fields at call time, and only the first
        // page is requested.
        params.put("auntieInfo.longitude", app.longitude);
        params.put("auntieInfo.latitude", app.latitude);
        params.put("page", 1);
        // AuntListCallback routes the response to onAuntResponse, which calls showAuntInfo after
        // storing the list.
        viewFinder.a(url, params, JSONObject.class, new AuntListCallback(this));
    }

    /**
     * 显示阿姨列表前2位的信息
     */
    private void showAuntInfo() {
        // Reached only after onAuntResponse has stored a non-empty list, so index 0 exists. Slot 1
        // is filled only when a second entry is present.
        AuntInfo au0 = auntList.get(0);
        ImageOptions options = new ImageOptions();
        // AndroidQuery uses this drawable when the photo cannot be loaded.
        options.fallback = R.drawable.face_default;
        // The server's photo path is appended to a fixed base address.
        viewFinder.a(R.id.life_aunt0_img).a("http://api.service.example/smart_village_interface/"+au0.getPhoto(),options);
        viewFinder.a(R.id.life_aunt0_name).a(au0.getAuntie_name());
        viewFinder.a(R.id.life_aunt0_price).a(au0.getFee_scale());
        String stid0 = au0.getHs_stid();
        viewFinder.a(R.id.life_aunt0_stid).a(formatServiceTypes(stid0));
        viewFinder.a(R.id.life_aunt0_company).a("来自："+au0.getCompany());
        int d0 = au0.getDistance();
        String dis0;
        // Distances under 1000 show in 米, so 850 gives "850米". Larger ones use integer division,
        // so 2600 gives "2千米" and the remainder is dropped.
        if(d0<1000){
            dis0 = d0+"米";
        }else{
            dis0 = (d0/1000)+"千米";
        }
        viewFinder.a(R.id.life_aunt0_dis).a(dis0);

        if(auntList.size()>1){
            AuntInfo au1 = auntList.get(1);
            viewFinder.a(R.id.life_aunt1_img).a("http://api.service.example/smart_village_interface/"+au1.getPhoto(),options);
            viewFinder.a(R.id.life_aunt1_name).a(au1.getAuntie_name());
            viewFinder.a(R.id.life_aunt1_price).a(au1.getFee_scale());
            String stid1 = au1.getHs_stid();
            viewFinder.a(R.id.life_aunt1_stid).a(formatServiceTypes(stid1));
            viewFinder.a(R.id.life_aunt1_company).a("来自："+au1.getCompany());
            // d0 and dis0 are reused for the second entry with the same rounding rule.
            d0 = au1.getDistance();
            if(d0<1000){
                dis0 = d0+"米";
            }else{
                dis0 = (d0/1000)+"千米";
            }
            viewFinder.a(R.id.life_aunt1_dis).a(dis0);
        }
    }

    private void loadWelfare(){
        // onGiftResponse dismisses a dialog for context4 on every path, including a null response.
        ProgressDialogUtils.showDialog(context4, "正在获取福利信息，请稍后...",true);
        Map<String, Object> params = new HashMap<String, Object>();
        String url = buildInterfaceUrl("event/welfare", params);
        params.put("page", 1);
        params.put("eventInfo.t_community_id", app.getUserInfo().getCommunityId());
        viewFinder.a(url, params, JSONObject.class, new WelfareListCallback(this));
    }

    /**
     * A null response only shows a connection toast. A parse result of null leaves every view
     * untouched.
     */
    protected void onAuntResponse(JSONObject response){
        ProgressDialogUtils.dismissDialog(context4);
        if (response != null) {
            // The response is turned into a trimmed string and paired with AuntListType, so the
            // data can come back as a List<AuntInfo>.
            BaseJsonResult<AuntInfo> result = ECJSon2BeanUtils.tojsonArrayBaseJSonResult(new AuntListType(this), StringUtils.toTrimmedString(response));
            if (result != null) {
                // Success needs all three: code 1, non-null data, and a non-empty list.
                if (result.getCode() == 1 && result.getData() != null && !((List<AuntInfo>) result.getData()).isEmpty()) {
                    auntList = (List<AuntInfo>) result.getData();
                    // With a single entry, slot 1 is passed View.GONE instead of this fragment.
                    // That keeps onClick's index-1 branch tied to a list with two or more entries.
                    if(auntList.size()<2) {
                        viewFinder.a(R.id.life_aunt0).a(this);
                        viewFinder.a(R.id.life_aunt1).d(View.GONE);
                    }else{
                        viewFinder.a(R.id.life_aunt0).a(this);
                        viewFinder.a(R.id.life_aunt1).a(this);
                    }
                    showAuntInfo();
                } else {
                    // Any code other than 1, or an empty list, shows the empty placeholder in place
                    // of both slots.
                    viewFinder.a(R.id.life_aunt0).d(View.GONE);
                    viewFinder.a(R.id.life_aunt1).d(View.GONE);
                    viewFinder.a(R.id.life_aunt_empty).d(View.VISIBLE);
                }
            }
        }else{
            showToast("连接服务器失败，请重试");
        }
    }

    /**
     * Both the first load and the onResume refresh end here. A code other than 1 is ignored with
     * no message and the current banners stay; only a null response shows a toast.
     */
    protected void onPlayViewResponse(JSONObject response){
        if (response != null) {
            BaseJsonResult<PlayViewInfo> result = ECJSon2BeanUtils.tojsonArrayBaseJSonResult(new PlayViewListType(this), StringUtils.toTrimmedString(response));
            if (result != null) {
                if (result.getCode() == 1) {
                    playViewList = (List<PlayViewInfo>) result.getData();
                    // The item listener is set again after each refill of the banner views.
                    PlayViewBinder.fillPlayView(context4, playViewList, slidingPlayView);
                    slidingPlayView.setOnItemClickListener(new BannerClickListener(this));
                }
            }
        }else{
            showToast("连接服务器失败，请重试");
        }
    }

    /**
     * Code 1 opens MyGiftActivity with the whole list and a title as extras. Any other code shows
     * the server's info text.
     */
    protected void onGiftResponse(JSONObject response){
        ProgressDialogUtils.dismissDialog(context4);
        if (response != null) {
            BaseJsonResult<GiftInfo> result = ECJSon2BeanUtils.tojsonArrayBaseJSonResult(new GiftListType(this), StringUtils.toTrimmedString(response));
            if (result != null) {
                if (result.getCode() == 1) {
                    giftList = (List<GiftInfo>) result.getData();
                    Intent intent = new Intent(context4, MyGiftActivity.class);
                    intent.putExtra("list", (java.io.Serializable) giftList);
                    intent.putExtra("title","社区福利");
                    startActivity(intent);
                } else {
                    showToast(result.getInfo());
                }
            }
        }else{
            showToast("连接服务器失败，请重试");
        }
    }

    /**
     * Only the first tip is passed on, under the key "info". Code 1 with a null or empty list
     * shows a toast instead of opening LifeTipsActivity.
     */
    protected void onLifeTipsResponse(JSONObject response){
        ProgressDialogUtils.dismissDialog(context4);
        if (response != null) {
            BaseJsonResult<LiveTipInfo> result = ECJSon2BeanUtils.tojsonArrayBaseJSonResult(new LiveTipListType(this), StringUtils.toTrimmedString(response));
            if (result != null) {
                if (result.getCode() == 1) {
                    List<LiveTipInfo> tips = (List<LiveTipInfo>) result.getData();
                    if (tips == null || tips.isEmpty()) {
                        showToast("没有生活贴士信息");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", (Serializable) tips.get(0));
                        startActivityWithBundle(context4, LifeTipsActivity.class, bundle);
                    }
                } else {
                    showToast(result.getInfo());
                }
            }
        }else{
            showToast("连接服务器失败，请重试");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // onAuntResponse registers this fragment on life_aunt0 only after auntList is filled,
            // and on life_aunt1 only when it has two or more entries, so the get calls below find
            // their index.
            case R.id.life_aunt0:
                // 阿姨详细信息
                startActivityWithValue(context4, AuntDetailActivity.class, auntList.get(0).getId());
                break;
            case R.id.life_aunt1:
                // 阿姨详细信息
                startActivityWithValue(context4,AuntDetailActivity.class,auntList.get(1).getId());
                break;
            case R.id.life_nearby:
                // 查看周边操作
                startActivityWithBundle(context4,NearByActivity.class,null);
                break;
            case R.id.life_gift:
                // 社区福利
                loadWelfare();
                break;
            case R.id.life_event:
                // 加载生活贴士
                ProgressDialogUtils.showDialog(context4, "正在获取信息，请稍后...", true);
                Map<String, Object> params = new HashMap<String, Object>();
                String url = buildInterfaceUrl("live/liveslist", params);
                params.put("page", 1);
                viewFinder.a(url,params,JSONObject.class,new LifeTipsCallback(this));
                break;
            case R.id.life_secret:
                // 阿姨列表
                startActivityWithBundle(context4,AuntActivity.class,null);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // communityChanged 1 marks the banners stale. It is reset before the request so later resumes do
        // not repeat the reload.
        if(app.getCommunityChanged()==1){
            // 标记被置位时重新加载轮播数据
            app.setCommunityChanged(0);
            Map<String, Object> params = new HashMap<String, Object>();
            String url = buildInterfaceUrl("index/wnewsByType", params);
            params.put("typeid", 2);
            params.put("street", app.getUserInfo().getStreetId());
            // PlayViewRefreshCallback ends in onPlayViewResponse, as the first load does. Unlike
            // loadNews, there is no login check here.
            viewFinder.a(url, params, JSONObject.class, new PlayViewRefreshCallback(this));
        }

    }
}
