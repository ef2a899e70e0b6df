/*
 * Drives the government-services home screen. onCreateView binds the fixed navigation buttons and,
 * for a logged-in user, requests the home data using that user's region, street, community and
 * user ids. GovernmentCallback hands the reply to onGovernmentLoaded, which parses it into the
 * government field and fills the intro, news, last-suggestion and survey panels through
 * showGovernment. Each resume with a logged-in user also requests the first page of the user's
 * pushed suggestions, and SuggestCallback hands that reply to onSuggestLoaded. The government
 * field is shared state read by onClick, onActivityResult and onSuggestLoaded, so taps that read
 * it are bound only once the data they need has arrived.
 */
package com.sylavia.cq.fragment;

import com.a.a_2;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;
import com.sylavia.cq.App;
import com.sylavia.cq.R;
import com.sylavia.cq.activity.CheckActivity;
import com.sylavia.cq.activity.GuideActivity;
import com.sylavia.cq.activity.NewsListActivity;
import com.sylavia.cq.activity.PostSuggestActivity;
import com.sylavia.cq.activity.QuestionActivity;
import com.sylavia.cq.activity.QuestionListActivity;
import com.sylavia.cq.activity.SubscribeActivity;
import com.sylavia.cq.activity.SuggestActivity;
import com.sylavia.cq.activity.WebViewActivity;
import com.sylavia.cq.model.GovernmentInfo;
import com.sylavia.cq.model.NewsInfo;
import com.sylavia.cq.model.QuestionInfo;
import com.sylavia.cq.model.SuggestInfo;
import com.sylavia.cq.tools.BaseJsonResult;
import com.sylavia.cq.tools.ECJSon2BeanUtils;
import com.sylavia.cq.tools.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GovernmentFragment extends BaseFragment implements OnClickListener {

    private a_2 viewFinder;
    private App app;
    /**
     * Parsed home data. It is null until the first code-1 home reply and is replaced by each later
     * one; onSuggestLoaded may also swap in a newer option.
     */
    private GovernmentInfo government;
    /**
     * The activity captured in onCreate, used as the Context for every screen started from
     * onClick.
     */
    private Context context2;
    /**
     * Inflates the layout, sets the title bar and binds the fixed buttons. Because bindClicks also
     * calls loadGovernment, the first home request is sent before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_ngovernment, container, false);
        viewFinder = new a_2(view);
        
        // Stored for the user and communityChanged lookups used by both requests.
        app = (App) getActivity().getApplication();
        
        setupTitleBar(viewFinder, "政务办事", 0, 0, 0);
        bindClicks();
        
        return view;
    }
    
    /**
     * On every resume it reloads the latest pushed suggestion. It reloads the home data only when
     * the community has changed, and it does neither when no user is logged in.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLoggedIn()) {
            // 读取我的信息
            Map<String, Object> params = new HashMap<String, Object>();
            String url = buildInterfaceUrl("advice/myPush", params);
            // Only page 1 is requested, and onSuggestLoaded uses just the first entry of that
            // page.
            params.put("userId", app.getUserInfo().getId());
            params.put("page", 1);
            // This reply can arrive before or after the home reply, which is why onSuggestLoaded
            // checks whether government is set yet.
            viewFinder.ajax(url, params, JSONObject.class, new SuggestCallback(this));
            
            // onCreateView already requested the home data once through bindClicks, so resumes reload it
            // only while communityChanged is 1.
            if (app.getCommunityChanged() == 1) {
                loadGovernment();
            }
        }
    }
    
    /**
     * Request code 101 belongs to the survey screen started from onClick. On RESULT_OK the
     * displayed count goes up by one: a stored count of 12 shows "已有13人参与了调查". user_state is set
     * to 1, so the next survey tap passes state 1 on to QuestionActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            viewFinder.id(R.id.btnSurveyCount).text("已有" + (government.getSurvey().getCount() + 1) + "人参与了调查");
            government.getSurvey().setUser_state(1);
        }
        
    }

    /**
     * The region, street, community, news, survey and suggestion clicks are not bound here;
     * showGovernment binds them only when that data exists.
     */
    private void bindClicks() {
        viewFinder.id(R.id.btnGuide).clicked(this);
        viewFinder.id(R.id.btnSubscribe).clicked(this);
        viewFinder.id(R.id.btnCheck).clicked(this);
        viewFinder.id(R.id.btnPolicyMore).clicked(this);
        viewFinder.id(R.id.btnHistoryQuestion).clicked(this);
        viewFinder.id(R.id.btnPostSuggest).clicked(this);
        // loadGovernment returns without sending a request when no user is logged in, so a
        // logged-out user sees only the bound buttons.
        loadGovernment();
    }
    
    /**
     * The four ids are sent as region.id, street.id, communityInfo.id and user.id. The reply
     * reaches onGovernmentLoaded through GovernmentCallback.
     */
    private void loadGovernment() {
        // 判断用户是否已经登录，如果没登录，则终止网络请求
        if (isLoggedIn()) {
            // 读取政务办事/首页
            Map<String, Object> params = new HashMap<String, Object>();
            String url = buildInterfaceUrl("government/government", params);
            params.put("region.id", app.getUserInfo().getRegionId());
            params.put("street.id", app.getUserInfo().getStreetId());
            params.put("communityInfo.id", app.getUserInfo().getCommunityId());
            params.put("user.id", app.getUserInfo().getId());
            viewFinder.ajax(url, params, JSONObject.class, new GovernmentCallback(this));
        }
    }
    
    /**
     * Runs only after government has been set from a code-1 reply. It requires region, street and
     * community to be non-null, while news, option and survey may each be null; each of those
     * three switches its panel between real data and placeholder text.
     */
    private void showGovernment() {
        // The three intro buttons get their click binding only here, so until the first home reply
        // arrives, tapping them starts nothing.
        viewFinder.id(R.id.btnRegionIntro).text(government.getRegion().getName()).clicked(this);
        viewFinder.id(R.id.btnStreetIntro).text(government.getStreet().getName()).clicked(this);
        viewFinder.id(R.id.btnCommunityIntro).text(government.getCommunity().getName()).clicked(this);
        
        // 显示新闻信息
        NewsInfo news = government.getNews();
        if (news != null) {
            ImageOptions options = new ImageOptions();
            options.fallback = R.drawable.default_image;
            // The logo file name is appended to the fixed files address, and the fallback drawable
            // is used when that image cannot be shown.
            viewFinder.id(R.id.imgNews).image("http://api.cityservice.example/files/" + news.getLogo(), options);
            viewFinder.id(R.id.toutiaoTitle).text(news.getTitle());
            // html标签处理
            viewFinder.id(R.id.toutiaoContent).text(Html.fromHtml(news.getSummary()));
            viewFinder.id(R.id.imgNews).clicked(this);
            viewFinder.id(R.id.toutiaoTitle).clicked(this);
        }
        
        // 最后一次上报
        SuggestInfo option = government.getOption();
        if (option != null) {            
            viewFinder.id(R.id.btnContentSuggest).text(option.getTitle());
            // Only a null message counts as "no reply yet"; any non-null message, even an empty
            // one, shows the replied text.
            viewFinder.id(R.id.textState).text((option.getMessage() == null) ? "你的建议未回复" : "你的建议已回复");
            viewFinder.id(R.id.textDatetime).text(option.getAddTime());
            viewFinder.id(R.id.btnStateInfo).clicked(this);
            viewFinder.id(R.id.btnContentSuggest).clicked(this);
        } else {
            viewFinder.id(R.id.btnContentSuggest).text("您还没给政府提过意见呢！现在提一个？");
            viewFinder.id(R.id.textState).text("");
            viewFinder.id(R.id.textDatetime).text("");
            // Both suggestion views are disabled when there is no option. onSuggestLoaded enables
            // them again and binds their clicks once a pushed suggestion arrives and government is
            // set.
            viewFinder.id(R.id.btnStateInfo).enabled(false);
            viewFinder.id(R.id.btnContentSuggest).enabled(false);
        }
        
        // 显示调查信息
        QuestionInfo survey = government.getSurvey();
        if (survey != null) {
            viewFinder.id(R.id.btnSurveyName).text(survey.getTitle());
            viewFinder.id(R.id.btnSurveyCount).text("已有" + survey.getCount() + "人参与了调查");
            viewFinder.id(R.id.btnSurveyBy).text(survey.getProperty_name() + "发起");
            viewFinder.id(R.id.btnSurvey).clicked(this);
            viewFinder.id(R.id.btnSurveyName).clicked(this);
        } else {
            viewFinder.id(R.id.btnSurveyName).text("暂无调查！感谢您的关注！");
            viewFinder.id(R.id.btnSurveyCount).text("");
            viewFinder.id(R.id.btnSurveyBy).text("");
            // Disabling these views keeps the survey case in onClick, which reads
            // government.getSurvey(), from running when no survey exists.
            viewFinder.id(R.id.btnSurvey).enabled(false);
            viewFinder.id(R.id.btnSurveyName).enabled(false);
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        context2 = this.getActivity();
    }
    
    /**
     * Dispatches on the view id. The fixed buttons start their screens with no extras, while the
     * data-backed cases read government, whose parts were present when showGovernment or
     * onSuggestLoaded bound those views.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        
        switch (v.getId()) {
        case R.id.btnRegionIntro:
            bundle.putString("title", government.getRegion().getName() + "介绍");
            bundle.putString("url", government.getRegion().getUrl());
            // btnCode is 0 for all three intro pages and 3 for the news page, and only the news
            // page also receives shareText and imgUrl.
            bundle.putInt("btnCode", 0);
            
            startActivityWithBundle(context2, WebViewActivity.class, bundle);
            break;
        case R.id.btnStreetIntro:
            bundle.putString("title", government.getStreet().getName() + "介绍");
            bundle.putString("url", government.getStreet().getUrl());
            bundle.putInt("btnCode", 0);
            
            startActivityWithBundle(context2, WebViewActivity.class, bundle);
            break;
        case R.id.btnCommunityIntro:
            bundle.putString("title", government.getCommunity().getName() + "介绍");
            bundle.putString("url", government.getCommunity().getUrl());
            bundle.putInt("btnCode", 0);
            
            startActivityWithBundle(context2, WebViewActivity.class, bundle);
            break;
        case R.id.btnGuide:
            startActivityWithBundle(context2, GuideActivity.class, null);
            break;
        case R.id.btnSubscribe:
            startActivityWithBundle(context2, SubscribeActivity.class, null);
            break;
        case R.id.btnCheck:
            startActivityWithBundle(context2, CheckActivity.class, null);
            break;
        case R.id.btnPolicyMore:
            startActivityWithBundle(context2, NewsListActivity.class, null);
            break;
        case R.id.imgNews:
        case R.id.toutiaoTitle:
            NewsInfo news = government.getNews();
            
            bundle.putString("title", "新闻详情");
            bundle.putString("url", news.getNews_url());
            bundle.putInt("btnCode", 3);
            // Title, summary and news URL are joined with no separator. The summary here is the
            // raw string, not the Html-parsed text shown on screen.
            bundle.putString("shareText", news.getTitle() + news.getSummary() + news.getNews_url());
            bundle.putString("imgUrl", "http://api.cityservice.example/files/" + news.getLogo());
            
            startActivityWithBundle(context2, WebViewActivity.class, bundle);
            break;
        case R.id.btnHistoryQuestion:
            startActivityWithBundle(context2, QuestionListActivity.class, null);
            break;
        case R.id.btnSurvey:
        case R.id.btnSurveyName:
            // The id and state come from the survey as last loaded, or as updated by
            // onActivityResult after a completed survey.
            bundle.putInt("id", government.getSurvey().getSurveyId());
            bundle.putInt("state", government.getSurvey().getUser_state());
            
            Intent intent = new Intent(context2, QuestionActivity.class);
            intent.putExtras(bundle);
            // Started for a result with code 101, so onActivityResult can update the count and the
            // user's state when the survey returns.
            startActivityForResult(intent, 101);
            break;
        case R.id.btnPostSuggest:
            startActivityWithBundle(context2, PostSuggestActivity.class, null);
            break;
        case R.id.btnStateInfo:
            // Both suggestion views open SuggestActivity for the option's id, and that option may
            // have been replaced by the newest pushed suggestion in onSuggestLoaded.
            startActivityWithValue(context2, SuggestActivity.class, government.getOption().getId());
            break;
        case R.id.btnContentSuggest:
            startActivityWithValue(context2, SuggestActivity.class, government.getOption().getId());
            break;
        }
    }

    /**
     * 政务办事首页读取成功后回调
     * 
     * @param jsonObject json对象
     */
    protected void onGovernmentLoaded(JSONObject jsonObject) {
        // A null object is treated as a failure to reach the server and only produces a toast.
        if (jsonObject != null) {
            // The object is converted to a trimmed string and parsed into a result whose data is a
            // GovernmentInfo.
            BaseJsonResult result = ECJSon2BeanUtils.tojsonBaseJSonResult(GovernmentInfo.class, StringUtils.toTrimmedString(jsonObject));
            // Only code 1 counts as success. Any other code shows the server's info text and
            // leaves government and the panels as they were.
            if (result.getCode() == 1) {
                government = (GovernmentInfo) result.getData();
                
                // 此时政务信息获取正确
                showGovernment();
            } else {
                showToast(result.getInfo());
            }
        } else {
            showToast("连接服务器失败，请重试");
        }
    }
    
    /**
     * Parses the myPush reply into a list of SuggestInfo using SuggestListToken and shows the
     * first entry in the last-suggestion panel, overwriting whatever showGovernment put there.
     * Non-1 codes and null objects are reported the same way as in onGovernmentLoaded.
     */
    protected void onSuggestLoaded(JSONObject jsonObject) {
        if (jsonObject != null) {
            BaseJsonResult result = ECJSon2BeanUtils.tojsonArrayBaseJSonResult(new SuggestListToken(), StringUtils.toTrimmedString(jsonObject));
            if (result.getCode() == 1) {
                List suggestList = (List) result.getData();
                // A null or empty list leaves the panel unchanged and shows no toast.
                if (suggestList != null && suggestList.size() > 0) {
                    SuggestInfo option = (SuggestInfo) suggestList.get(0);
                    // The panel's taps open the suggestion it shows, once the home data they read
                    // is there; a home reply still to come shows its own.
                    if (government != null) {
                        government.setOption(option);
                        // enabled(true) undoes the disabling that showGovernment applies when the
                        // home reply had no option.
                        viewFinder.id(R.id.btnStateInfo).enabled(true).clicked(this);
                        viewFinder.id(R.id.btnContentSuggest).enabled(true).clicked(this);
                    }
                    viewFinder.id(R.id.btnContentSuggest).text(option.getTitle());
                    viewFinder.id(R.id.textState).text((option.getMessage() == null) ? "你的建议未回复" : "你的建议已回复");
                    viewFinder.id(R.id.textDatetime).text(option.getAddTime());
                }
            } else {
                showToast(result.getInfo());
            }
        } else {
            showToast("连接服务器失败，请重试");
        }
    }
}
