/*
 * Holds the offerwall's global state in static fields: configuration, listeners, replaceable
 * screen classes, request parameters and the ad repository. It also holds one instance, created by
 * initialize, that carries the application context. Most static helpers check shared and do
 * nothing, or return false, before initialize. Screens are started from the application context
 * with new-task flags. Native ads come through the repository's placement cache, while
 * participation, postback and impressions call the API directly.
 */
package co.vellezo.offerwall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.TaskStackBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import co.vellezo.offerwall.api.LogicApi;
import co.vellezo.offerwall.data.Ad;
import co.vellezo.offerwall.data.NativeAd;
import co.vellezo.offerwall.data.source.AdRepository;
import co.vellezo.offerwall.data.source.local.InstallPackages;
import co.vellezo.offerwall.module.PubAppModule;
import co.vellezo.offerwall.networks.UriHandler;
import co.vellezo.offerwall.ui.DefaultNetworkErrorView;
import co.vellezo.offerwall.ui.VellezoNetworkErrorView;
import co.vellezo.offerwall.ui.activity.OfwDetailWebViewActivity;
import co.vellezo.offerwall.ui.activity.OfwListActivity;
import co.vellezo.offerwall.ui.activity.OfwSupportActivity;
import co.vellezo.offerwall.ui.base.detail.OfwDetailFragment;
import co.vellezo.offerwall.ui.base.list.DefaultOfwListFragment;
import co.vellezo.offerwall.ui.base.list.OfwListFragment;
import co.vellezo.offerwall.ui.base.listpager.OfwListPagerFragment;
import co.vellezo.offerwall.ui.base.detail.DefaultOfwDetailFragment;
import co.vellezo.offerwall.ui.renew.RenewOfwListPagerFragment;
import co.vellezo.offerwall.utils.VellezoLogger;
import kotlin.Unit;

/**
 * The offerwall's core: its one shared instance (made by initialize), its settings, and the
 * screens it opens. In Java so that callers may use both the field and the getter form of its
 * static members (config / getConfig(), shared / getShared(), ...).
 */
public class VellezoInternal {

    /**
     * Set only by initialize and null until then, which is what the static helpers check before
     * touching the context.
     */
    public static VellezoInternal shared;
    /**
     * Starts as a default config; setConfig replaces the whole object rather than editing it.
     */
    public static VellezoConfig config = new VellezoConfig();
    /**
     * Created together with shared, so the ad-loading methods need initialize to have run first.
     */
    public static AdRepository repository;
    /**
     * An empty parameter set until initialize builds a new one. setAppId, setBirthYear or
     * setGender called before initialize are therefore lost.
     */
    public static VellezoParameters params = new VellezoParameters(null, null, null);
    /**
     * showOfferwall tells the session about every list opening, with its tab and tag slugs.
     */
    public static VellezoSession session = new VellezoSession();

    public static int highLightTextColor = 0xFF3D7BF7;
    public static String rewardTypeName = "리워드";
    public static String rewardUnitName = "P";
    public static Drawable customActionbarBackButtonDrawable;

    /**
     * Each setter replaces one of these classes, and the getters read them at call time rather
     * than at initialize.
     */
    public static Class<? extends OfwListPagerFragment> ofwListPagerFragment = RenewOfwListPagerFragment.class;
    public static Class<? extends OfwDetailFragment> ofwDetailFragment = DefaultOfwDetailFragment.class;
    public static Class<? extends OfwListFragment> ofwListFragment = DefaultOfwListFragment.class;
    public static Class<? extends OfwDetailWebViewActivity> webViewActivity = OfwDetailWebViewActivity.class;
    public static Class<? extends VellezoNetworkErrorView> networkErrorView = DefaultNetworkErrorView.class;

    /**
     * Static even though instance methods set them, so a replaced shared instance keeps the same
     * listeners.
     */
    public static VellezoOfferwallListener offerwallListener;
    public static LifeCycleListener lifeCycleListener;
    /**
     * Told of success by setUid when a new non-null uid arrives.
     */
    private static LoginListener loginListener;

    private static boolean tester;
    /**
     * Null means the live server: getServerInfo falls back to LIVE, while getServer returns the
     * raw value.
     */
    private static Server server;
    private static String defaultSupportDescription;
    private static int supportTitleTextGravity;
    private static boolean useSystemDialogInSharedWebview;
    private static boolean useContactActionBarAlter;

    /**
     * Always the application context, because initialize passes getApplicationContext. Starting
     * activities from it needs FLAG_ACTIVITY_NEW_TASK, which show, showOfferwall and showHelp add.
     */
    private final Context context;
    private PubAppModule pubAppModule;
    private Activity tempActivity;
    /**
     * Filled by addImpression and drained by sendImpression, one JSON object per impression.
     */
    private final List<JSONObject> impressions = new ArrayList<>();

    /**
     * Private, so initialize is the one way to make the instance.
     */
    private VellezoInternal(Context context) {
        this.context = context;
    }

    /**
     * Makes the shared instance once: the SDK's settings stores, the device parameters, the ad
     * list and the activity callbacks that refresh it.
     */
    public static synchronized void initialize(Context context, String appId, String packageName) {
        // The stores, parameters and instance are all tied to the application context so they do
        // not hold on to an activity.
        Context app = context.getApplicationContext();
        PreferenceManager.INSTANCE.init(app);
        CorePreferenceManager.Companion.init(app);
        // The parameters are rebuilt on every call. A null packageName falls back to the
        // application's own package name.
        params = new VellezoParameters(app, appId, packageName != null ? packageName : app.getPackageName());
        // A repeat call with the same application context keeps the existing instance and
        // repository. The lifecycle callbacks are therefore registered only when a new instance is
        // made.
        if (shared == null || shared.context != app) {
            repository = new AdRepository(app);
            shared = new VellezoInternal(app);
            ((Application) app).registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks.INSTANCE);
        }
    }

    public static VellezoInternal getShared() { return shared; }

    public static VellezoConfig getConfig() { return config; }

    public static void setConfig(VellezoConfig newConfig) { config = newConfig; }

    public static AdRepository getRepository() { return repository; }

    public static LifeCycleListener getLifeCycleListener() { return lifeCycleListener; }

    public static boolean isTester() { return tester; }

    public static void setRewardTypeName(String name) { rewardTypeName = name; }

    public static void setRewardUnitName(String name) { rewardUnitName = name; }

    public static void setCustomActionbarBackButtonDrawable(Drawable drawable) { customActionbarBackButtonDrawable = drawable; }

    public static void setOfwListPagerFragment(Class<? extends OfwListPagerFragment> fragment) { ofwListPagerFragment = fragment; }

    public static void setOfwDetailFragment(Class<? extends OfwDetailFragment> fragment) { ofwDetailFragment = fragment; }

    public static void setOfwListFragment(Class<? extends OfwListFragment> fragment) { ofwListFragment = fragment; }

    public static void setWebViewActivity(Class<? extends OfwDetailWebViewActivity> activity) { webViewActivity = activity; }

    /** The publisher module's classes win over the ones set here. */
    public static Class<? extends OfwListPagerFragment> getOfwListPagerFragment() {
        // Reaches the module through shared, so before initialize, or while no module is set, the
        // static field is returned.
        PubAppModule module = shared != null ? shared.pubAppModule : null;
        return module != null && module.getOfwListPagerFragment() != null ? module.getOfwListPagerFragment() : ofwListPagerFragment;
    }

    public static Class<? extends OfwListFragment> getOfwListFragment() {
        PubAppModule module = shared != null ? shared.pubAppModule : null;
        return module != null && module.getOfwListFragment() != null ? module.getOfwListFragment() : ofwListFragment;
    }

    public static Class<? extends VellezoNetworkErrorView> getNetworkErrorView() {
        PubAppModule module = shared != null ? shared.pubAppModule : null;
        return module != null && module.getNetworkErrorView() != null ? module.getNetworkErrorView() : networkErrorView;
    }

    /**
     * Used by show for any url the offerwall's own link parser does not handle.
     */
    private static Class<? extends OfwDetailWebViewActivity> getWebViewActivity() {
        PubAppModule module = shared != null ? shared.pubAppModule : null;
        return module != null && module.getOfwDetailWebViewActivity() != null ? module.getOfwDetailWebViewActivity() : webViewActivity;
    }

    public static void setLoginListener(LoginListener listener) { loginListener = listener; }

    public static void setServer(Server newServer) { server = newServer; }

    public static Server getServer() { return server; }

    /**
     * Code that builds urls uses this form, so a server that was never set still gives LIVE.
     */
    public static Server getServerInfo() { return server != null ? server : Server.LIVE; }

    public static void setAppId(String appId) { params.setAppId(appId); }

    public static void setBirthYear(int birthYear) { params.setBirthYear(birthYear); }

    public static void setGender(Gender gender) { params.setGender(gender); }

    public static void setDefaultSupportDescription(String text) { defaultSupportDescription = text; }

    public static void setSupportTitleTextGravity(int gravity) { supportTitleTextGravity = gravity; }

    public static void setUseSystemDialogInSharedWebview(boolean flag) { useSystemDialogInSharedWebview = flag; }

    public static void setUseContactActionBarAlter(boolean flag) { useContactActionBarAlter = flag; }

    /**
     * Asks the package manager for the package, and NameNotFoundException means it is absent.
     * Before initialize the answer is always false.
     */
    public static boolean isInstalled(String packageName) {
        if (shared == null) return false;
        try {
            shared.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether a store app can open market:// links. */
    public static boolean isMarketEnabled() {
        if (shared == null) return false;
        // Builds a market link for this app's own package only to see whether some activity
        // resolves it; nothing is started.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + shared.context.getPackageName()));
        return intent.resolveActivity(shared.context.getPackageManager()) != null;
    }

    public static void showHelp() {
        // Before initialize this does nothing.
        if (shared != null) shared.showHelp(true);
    }

    /** The support page, with the user's and device's parameters, in the configured activity. */
    public static Intent getHelpIntent(Context context) {
        // A publisher module may supply its own support activity class; otherwise the default
        // activity is used.
        PubAppModule module = shared != null ? shared.pubAppModule : null;
        Class<? extends OfwSupportActivity> activity = module != null && module.getOfwSupportActivity() != null
                ? module.getOfwSupportActivity() : OfwSupportActivity.class;
        // Starts from the contact url and appends each small parameter as a query pair, which
        // Uri.Builder encodes. For example, host + "/vellezo/contact?key=value".
        Uri.Builder url = Uri.parse(getServerInfo().getContactUrl()).buildUpon();
        for (Map.Entry<String, String> e : params.toHashSmall().entrySet()) url.appendQueryParameter(e.getKey(), e.getValue());
        // The url travels in the EXTRA_URL extra. Callers add any launch flags themselves, as
        // showHelp does with NEW_TASK.
        return new Intent(context, activity).putExtra("EXTRA_URL", url.build().toString());
    }

    /**
     * Tells the ad server that the participation of this click is complete, then refreshes the
     * lists and any open detail ("postback_complete").
     */
    public static void postback(String clickKey) {
        // A null click key, or a call before initialize, is ignored without a request.
        if (clickKey == null || shared == null) return;
        Context context = shared.context;
        // The result arrives on the main thread. On success the list cache is marked dirty, so the
        // next getAdList refetches, and open screens hear the local broadcast. A failure is only
        // logged.
        LogicApi.INSTANCE.postback(clickKey).subscribe(body -> {
            repository.setCacheIsDirty(true);
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("postback_complete"));
        }, error -> VellezoLogger.INSTANCE.e("postback failed: %s", error.getMessage()));
    }

    /** Install ads whose app is now installed are reported complete. */
    public static void checkInstallPackages() {
        if (shared == null) return;
        // Each stored entry maps a package name to the click key recorded for it, as the two calls
        // below use them.
        for (Map.Entry<String, String> e : InstallPackages.INSTANCE.getAll(shared.context).entrySet()) {
            if (isInstalled(e.getKey())) {
                // The entry is removed before the postback is sent, so each installed package
                // leads to a single postback, even when checks run again later.
                InstallPackages.INSTANCE.delete(shared.context, e.getKey());
                postback(e.getValue());
            }
        }
    }

    /** Signing in (a non-null uid) completes a pending login request. */
    public void setUid(String uid) throws JSONException {
        // The same non-null uid again does nothing. A null uid always goes through: it clears the
        // user and dirties the cache, but calls no listener.
        if (uid != null && uid.equals(params.getUid())) return;
        params.setUid(uid);
        // Dirtying the cache makes the next list request go back to the server instead of serving
        // the list fetched for the previous uid.
        if (repository != null) repository.setCacheIsDirty(true);
        if (uid != null && loginListener != null) loginListener.success();
    }

    public VellezoParameters getParams() { return params; }

    public void setTester(boolean enable) { tester = enable; }

    public PubAppModule getPubAppModule() { return pubAppModule; }

    /**
     * Once set, the screen-class getters and getHelpIntent prefer this module's non-null classes.
     */
    public void setPubAppModule(PubAppModule module) { pubAppModule = module; }

    public Activity getTempActivity() { return tempActivity; }

    public void setTempActivity(AppCompatActivity activity) { tempActivity = activity; }

    public void setOfferwallListener(VellezoOfferwallListener listener) { offerwallListener = listener; }

    public VellezoOfferwallListener getOfferwallListener() { return offerwallListener; }

    public void setLifeCycleListener(LifeCycleListener listener) { lifeCycleListener = listener; }

    /**
     * Masks the night bits of the application context's current uiMode. The result is true only
     * for UI_MODE_NIGHT_YES, not for unset or "no".
     */
    public boolean isUsingNightModeResources() {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public void show(String viewUrl, String title) {
        show(viewUrl, title, null);
    }

    /**
     * The offerwall's own links open its screens; any other url is an ad's web detail page.
     */
    public void show(String viewUrl, String title, Map<String, String> extraParams) {
        Uri uri = Uri.parse(viewUrl);
        // The parser turns offerwall ad and help links into intents and gives null for anything
        // else.
        Intent intent = VellezoUriParser.INSTANCE.process(context, uri);
        if (intent == null && "vellezo".equals(uri.getScheme())) {
            showOfferwall(null, true, uri.getQueryParameter("tab"), uri.getQueryParameter("tag"), extraParams, null);
            return;
        }
        // Any other scheme, such as https, goes to the web view activity with the url and title.
        if (intent == null) {
            intent = new Intent(context, getWebViewActivity()).putExtra("EXTRA_VIEW_URL", viewUrl).putExtra("EXTRA_DETAIL_TITLE", title);
        }
        // Needed because the context is the application context, which has no task of its own.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Opens the list (on the given tab and tag), or with an ad id that ad's detail over the list,
     * which closes behind it unless keepParent.
     */
    public void showOfferwall(Integer adId, boolean keepParent, String tabSlug, String tagSlug,
                              Map<String, String> extraParams, TaskStackBuilder externalStackBuilder) {
        // NEW_TASK is set because the launch comes from the application context.
        Intent intent = new Intent(context, OfwListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (tabSlug != null) intent.putExtra("EXTRA_TAB_SLUG", tabSlug);
        if (tagSlug != null) intent.putExtra("EXTRA_TAG_SLUG", tagSlug);
        // Without an ad id, neither the view url nor the keepParent extra is sent, so keepParent
        // matters only with an id.
        if (adId != null) {
            intent.putExtra("EXTRA_VIEW_URL", "vellezo://offerwall/ads/" + adId);
            intent.putExtra("EXTRA_KEEP_PARENT", keepParent);
        }
        // The session and listener are told before the activity starts, on both launch paths.
        session.openRequest(tabSlug, tagSlug);
        if (lifeCycleListener != null) lifeCycleListener.offerwallOpen();
        // With a builder, the list goes on top of the intents the caller already placed on the
        // back stack; otherwise it starts alone.
        if (externalStackBuilder != null) {
            externalStackBuilder.addNextIntent(intent).startActivities();
        } else {
            context.startActivity(intent);
        }
    }

    public void showHelp(boolean newTask) {
        context.startActivity(getHelpIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void addImpression(int adId, String tabSlug, String tagSlug) {
        try {
            // A null tab or tag slug leaves that key out, as JSONObject.put does with null values.
            impressions.add(new JSONObject().put("ad_id", adId).put("tab_slug", tabSlug).put("tag_slug", tagSlug));
        } catch (JSONException ignored) {
        }
    }

    /** Sends the impressions collected since the last call. */
    public void sendImpression() {
        // An empty list sends no request.
        if (impressions.isEmpty()) return;
        // The list is serialised and cleared before the request. Impressions added meanwhile wait
        // for the next call, and a failed batch is not re-queued.
        String items = new JSONArray(impressions).toString();
        impressions.clear();
        // LogicApi sets no main-thread delivery for this call, so both handlers run off the main
        // thread; success needs no handling and failure is logged.
        LogicApi.INSTANCE.impressions(items).subscribe(body -> { }, error -> VellezoLogger.INSTANCE.e("impression failed: %s", error.getMessage()));
    }

    public void loadAds(int size, RequestOptions options, LoadNativeAdCallback callback) {
        // A null slug asks for the ads of every placement.
        loadPlacementAds(null, size, options, callback);
    }

    public void loadPlacementAds(String slug, int size, RequestOptions options, LoadNativeAdCallback callback) {
        // Always page 1, so a clean cache of all placements can answer without a request; the
        // options are not passed on.
        repository.getPlacementAds(slug, 1, size, (ads, error) -> {
            // The repository gives either ads or an error. The ads are wrapped as NativeAd in
            // their order.
            if (error != null) callback.onFailure(error); else callback.onLoaded(toNativeAds(ads));
            // The Kotlin function type expects Unit, which Java must return explicitly.
            return Unit.INSTANCE;
        });
    }

    public void loadAllAds(int page, int limit, RequestOptions options, LoadNativeAllAdCallback callback) {
        repository.getPlacementAds(null, page, limit, (ads, error) -> {
            // hasNext is true exactly when a full page came back: with limit 10, 10 ads give true
            // and 7 give false.
            if (error != null) callback.onFailure(error); else callback.onLoaded(toNativeAds(ads), page, ads.size() == limit);
            return Unit.INSTANCE;
        });
    }

    /**
     * Keeps the order of the ads; an empty list gives an empty result.
     */
    private static List<NativeAd> toNativeAds(List<Ad> ads) {
        List<NativeAd> result = new ArrayList<>();
        for (Ad ad : ads) result.add(new NativeAd(ad));
        return result;
    }

    /** The host's view of a native ad counts as its impression and opens the ad when tapped. */
    public void registerNativeAd(NativeAd ad, View view) {
        // Registering counts as an impression at once, under tab "native" and tag "all", and it
        // goes out with the next sendImpression.
        addImpression(ad.getId(), "native", "all");
        // A tap goes through show. An ad without its own view url falls back to the offerwall link
        // for its id, which the parser maps to the detail screen.
        view.setOnClickListener(v -> show(ad.getAd().getViewUrl() != null ? ad.getAd().getViewUrl() : "vellezo://offerwall/ads/" + ad.getId(), ad.getAd().getTitleBar()));
    }

    /** Participates without the detail screen: the landing url goes to the callback. */
    public void participate(int adId, ParticipateCallback callback) {
        // The request runs on an IO thread and reports on the main thread; a failed request
        // reaches the callback's onFailure.
        LogicApi.INSTANCE.participate(adId).subscribe(result -> {
            // When the server gives a delay, the postback is queued on the main looper that many
            // seconds later: 30 becomes 30000 ms, computed in long. With no delay, nothing is
            // scheduled here.
            if (result.getCompleteDelayTime() != null) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> postback(result.getClickKey()), result.getCompleteDelayTime() * 1000L);
            }
            // The landing url is rewritten by the URI handler before the host sees it; any delayed
            // postback is already queued by then.
            callback.onSuccess(UriHandler.INSTANCE.replaceParams(result.getLandingUrl()));
        }, callback::onFailure);
    }
}
