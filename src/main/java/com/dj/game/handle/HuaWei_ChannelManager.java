/*
 * Connects a game's generic account and payment interface (DJ_UserManagerBase) to Huawei Mobile
 * Services for SDK init, Huawei ID sign-in, player lookup, in-app purchase, the floating buoy and
 * role reporting. Login runs doLogin, then doHwSdkInit if init has not succeeded, then
 * signInSilence (falling back to the sign-in activity), getCurrentPlayer, getExtraInfo, playGame,
 * optionally loginAuth, and onGotTokenInfo, whose DJ_HttpInfoTask exchanges the channel identity
 * for an app-server user id and token before the login callback fires. Payment runs doStartPay, a
 * server order through the same task, startPayAfter, hmsPay, the purchase activity,
 * handleHwPayOnResult, signature checks in noticeWebdeliverGoods, server delivery in startHt and
 * finally consumeOwnedPurchase. All of this shares mutable state held on the object (user info,
 * pay params, callbacks) and the static mActivity. appInit has to run before anything else, and
 * doStartPay expects a completed login.
 */
package com.dj.game.handle;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.interfaces.IPermissionCallbackListener;
import com.dj.tools.manager.DJ_ExitCallback;
import com.dj.tools.manager.DJ_GameRoleInfo;
import com.dj.tools.manager.DJ_InitCallback;
import com.dj.tools.manager.DJ_LoginCallBack;
import com.dj.tools.manager.DJ_Notice;
import com.dj.tools.manager.DJ_PayCallBack;
import com.dj.tools.manager.DJ_PayParams;
import com.dj.tools.manager.DJ_User;
import com.dj.tools.manager.DJ_UserInfoListener;
import com.dj.tools.manager.DJ_UserManagerBase;
import com.dj.tools.manager.DJ_UserVoListener;
import com.dj.tools.manager.DJ_Utils;
import com.dj.tools.start.DJ_CheckAfter;
import com.dj.tools.utils.DJ_CallBackResult;
import com.dj.tools.utils.DJ_Constants;
import com.dj.tools.utils.DJ_DataFromAssets;
import com.dj.tools.utils.DJ_HttpUtils;
import com.dj.tools.utils.DJ_IdcardAuthInfo;
import com.dj.tools.utils.DJ_ResponseResultVO;
import com.dj.tools.utils.DJ_SimResolve;
import com.dj.tools.utils.DJ_TransType;
import com.dj.tools.utils.DJ_UserInfoParser;
import com.dj.tools.utils.DJ_UserInfoVo;
import com.dj.tools.utils.UrlRequestCallBack;
import com.dj.tools.utils.message.DJ_ProgressUtil;
import com.dj.tools.utils.message.DJ_ToastUtils;
import com.dj.tools.utils.view.DialogLoadingBuilder;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.GameTrialProcess;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing DJ_UserVoListener and DJ_UserInfoListener lets the inner DJ_HttpInfoTask hand
 * server results back here, and DemoHelper.AppIdsUpdater routes device id results into onIdsValid.
 */
public class HuaWei_ChannelManager extends DJ_UserManagerBase   implements  DJ_UserVoListener ,DJ_UserInfoListener , DemoHelper.AppIdsUpdater {

    /**
     * Filled lazily by getInstance.
     */
    private static HuaWei_ChannelManager instance = null;
    /**
     * Written by getExtraInfo according to the outcome of the player extra-info lookup.
     */
    private boolean canPlayGame = true;
    /**
     * getExtraInfo only ever sets these flags to 1, never back down, and then serializes them into
     * mChannelUserInfo.
     */
    private DJ_IdcardAuthInfo idcardInfo;
    private HuaweiIdAuthParams mHuaweiIdAuthParams;
    private HuaweiIdAuthService mAuthService;
    private DJ_ExitCallback mExitCallback;
    private DJ_InitCallback mInitCallback;
    /**
     * Read from the "isRequirePlayerId" config in initChannelData. It is passed to getGamePlayer
     * and decides in playGame whether the login signature check runs.
     */
    private boolean mIsRequirePlayerId;
    private DJ_LoginCallBack mLoginCallBack;
    private DJ_PayCallBack mPayCallBack;
    private DJ_PayParams mPayParams;
    private String mOpenId;
    private ProgressDialog mProgress;
    /**
     * A new task is created by each onGotTokenInfo call, and doStartPay reuses that same task to
     * create orders.
     */
    private DJ_HttpInfoTask mUserInfoTask;
    /**
     * Built up in stages: playGame fills the channel id, name and encoded token, urlRequestEnd
     * adds the server user id and token, onGotUserInfo replaces the whole object, and
     * clearLoginResult sets it to null.
     */
    private DJ_UserInfoVo mChannelUserInfo;
    /**
     * Empty string when the player has no id, so setRoleData never sends null here after a login.
     */
    private String mPlayerId;
    private PlayersClient playersClient;
    /**
     * Raw access token as returned by the player. The URL-encoded form goes into mChannelUserInfo,
     * and this raw form is sent as "Token" in startHt.
     */
    private String unUrlEncodeAccessToken;
    /**
     * Read from manifest meta-data and passed with each delivery request in startHt.
     */
    private String mPayPublicKey;
    /**
     * Public key that CipherUtil.doCheck uses in noticeWebdeliverGoods to verify purchase data
     * signatures.
     */
    private String mHuaWeiVerifyPublicKey;
    private Task<Void> hwInitTask;
    private AuthHuaweiId mAuthHuaweiId;
    private String transactionId;
    private DJ_User localXMUser;
    protected boolean mIsLandscape;
    protected static boolean isAccessTokenValid = true;
    /**
     * Content provider that getTrackId queries, with the package name as the only selection
     * argument.
     */
    private final static String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";
    /**
     * Column positions in that provider's first row. INDEX_TRACKID also sets the minimum, because
     * the row is read only when it has more than 4 columns.
     */
    private static final int INDEX_ENTER_AG_TIME = 1;
    private static final int INDEX_INSTALLED_FINISH_TIME = 2;
    private static final int INDEX_START_DOWNLOAD_TIME = 3;
    private static final int INDEX_TRACKID = 4;

    /**
     * Request code for the sign-in activity. startPayAfter also uses it for the IAP 60050
     * resolution, so that result is handled by handleSignInResult.
     */
    private static final int REQUEST_SIGN_IN_LOGIN = 5001;
    /**
     * Request code for the purchase activity, which onActivityResult sends to handleHwPayOnResult.
     */
    private static final int REQ_CODE_BUY = 5002;
    private Handler timeHandler;
    /**
     * Set by the doHwSdkInit callbacks. doLogin reads it to decide between signing in directly and
     * running init first.
     */
    private boolean hasInit;
    private boolean checkLimitLogin;
    /**
     * Read from the "forceUpdate" config and passed to showUpdateDialog.
     */
    private boolean forceUpdate;
    /**
     * Starts true. playGame sets it false and a successful signOut sets it back to true. While it
     * is true, doStartPay only logs and never calls the pay callback.
     */
    private boolean isLogout;
    private JosAppsClient appsClient;
    private DJ_DataFromAssets dataFromAssets;
    private DemoHelper demoHelper;
    private String hwAdsCertContent;
    private Dialog mLoadingDialog;
    /**
     * Static, and overwritten by most public entry points, so asynchronous callbacks always work
     * with whichever activity was passed most recently.
     */
    public static Activity mActivity;
    private BuoyClient mBuoyClient;

    private String  TAG = "HuaWei_ChannelManager";


    /**
     * Initial state is logged out with no player id required; initChannelData later reads the real
     * configuration.
     */
    public HuaWei_ChannelManager() {
        this.canPlayGame = true;
        this.checkLimitLogin = false;
        this.forceUpdate = false;
        this.hasInit = false;
        this.idcardInfo = new DJ_IdcardAuthInfo();
        this.isLogout = true;
        this.mChannelUserInfo = new DJ_UserInfoVo();
        this.mIsRequirePlayerId = false;
        this.mPlayerId = "";
        this.transactionId = "";
        this.hwAdsCertContent = "";

    }

    /**
     * Every line is logged under the class tag with the method label in front, e.g. ("hmsPay",
     * "---") logs "hmsPay------".
     */
    private void DJ_Log_W(String label,String content) {
        Log.w(TAG,label+ "---"+ content);
    }
    private void DJ_Log_E(String label,String content) {
        Log.e(TAG,label+ "---"+ content);
    }

    /**
     * Runs after every successful server login. It scans owned purchases with scene 1, and for
     * that scene a bad signature, a failed delivery or a consume result never reaches the pay
     * callback.
     */
    private void afterLogined() {
        queryPurchases(1);
    }


    private void cancelAuth() {
        DJ_Log_W("cancelAuth", "-----");
        mAuthService.cancelAuthorization()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            DJ_Log_W("cancelAuth", "onComplete--onSuccess--");
                        } else {
                            Exception exception = task.getException();
                            if (exception instanceof ApiException) {
                                int statusCode = ((ApiException) exception).getStatusCode();
                                DJ_Log_W("cancelAuth", "onComplete--onFailure:" + statusCode);
                            }
                        }
                    }
                });
    }

    /**
     * Only reached from doHwSdkInit(false), meaning the init started by appInit. A login-triggered
     * init goes to sign-in instead.
     */
    private void checkUpdate() {
        DJ_Log_W("checkUpdate", "-----");
        final AppUpdateClient client = JosApps.getAppUpdateClient(mActivity);
        client.checkAppUpdate(mActivity, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    // The defaults -10 and -9 stand in when the update SDK leaves these extras
                    // out, and they are only logged.
                    int status = intent.getIntExtra("status", -10);
                    int rtnCode = intent.getIntExtra("failcause", -9);
                    String rtnMessage = intent.getStringExtra("failreason");
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    DJ_Log_W("checkUpdate", "onUpdateInfo---status:" + status);
                    DJ_Log_W("checkUpdate", "onUpdateInfo---rtnCode:" + rtnCode);
                    DJ_Log_W("checkUpdate", "onUpdateInfo---rtnMessage:" + rtnMessage);

                    // The update dialog opens only when the extra really is an ApkUpgradeInfo;
                    // every other callback and outcome just logs.
                    if (info instanceof ApkUpgradeInfo) {
                        ApkUpgradeInfo upgradeInfo = (ApkUpgradeInfo) info;
                        DJ_Log_W("checkUpdate", "onUpdateInfo---check update success,ApkUpgradeInfo:" + upgradeInfo.toString());
                        client.showUpdateDialog(mActivity, upgradeInfo, forceUpdate);
                    } else {
                        DJ_Log_W("checkUpdate", "onUpdateInfo---check update failed");
                    }
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {
                DJ_Log_W("checkUpdate", "onMarketInstallInfo---info not instanceof ApkUpgradeInfo,check update failed");
            }

            @Override
            public void onMarketStoreError(int responseCode) {
                DJ_Log_W("checkUpdate", "onMarketStoreError---check update failed---" + responseCode);
            }

            @Override
            public void onUpdateStoreError(int responseCode) {
                DJ_Log_W("checkUpdate", "onUpdateInfo---check update failed");
            }
        });
    }

    /**
     * Called from onGotError. Because the user info is now null, a later doStartPay shows the
     * server-connection toast and does not create an order.
     */
    private void clearLoginResult() {
        this.mChannelUserInfo = null;
        DJ_Log_W("clearLoginResult", "---");
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static HuaWei_ChannelManager getInstance() {
        if (instance == null) {
            instance = new HuaWei_ChannelManager();
        }
        return instance;
    }

    /**
     * Final step of a purchase, run after startHt's server delivery succeeds. How the result is
     * reported depends on payScene: 0 for a direct purchase, 1 for the scan after login, 2 after
     * return code -1, 3 after 60051.
     */
    private void consumeOwnedPurchase(String purchaseToken, final int payScene) {
        DJ_Log_W("consumeOwnedPurchase","---调用消耗PurchaseToken:" +  purchaseToken);
        ConsumeOwnedPurchaseReq consumeOwnedPurchaseReq = new ConsumeOwnedPurchaseReq();
        consumeOwnedPurchaseReq.setPurchaseToken(purchaseToken);
        Iap.getIapClient(mActivity).consumeOwnedPurchase(consumeOwnedPurchaseReq).addOnSuccessListener(new OnSuccessListener< ConsumeOwnedPurchaseResult>() {
            public void onSuccess(ConsumeOwnedPurchaseResult param1ConsumeOwnedPurchaseResult) {
                DJ_Log_W("consumeOwnedPurchase","---consumeOwnedPurchase---消耗成功");
                // default is listed first, but switch order does not matter. Scene 1 and any
                // unknown scene finish silently after a successful consume.
                switch (payScene) {
                    default:
                        return;
                    case 3:
                        DJ_Log_W("consumeOwnedPurchase","---consumeOwnedPurchase---3支付返回60051时补单---存在未完成订单，补单成功");
                        // Scenes 3 and 2 both report code 2 with a message that an unfinished
                        // order was restored.
                        mPayCallBack.onPayCallback(2, "存在未完成订单，补单成功");
                        break;
                    case 2:
                        DJ_Log_W("consumeOwnedPurchase","---consumeOwnedPurchase---payScene: 2支付失败，返回-1时---存在未完成订单，补单成功");
                        mPayCallBack.onPayCallback(2, "存在未完成订单，补单成功");
                        break;
                    case 0:
                        DJ_Log_W("consumeOwnedPurchase","---consumeOwnedPurchase---payScene: 0---支付成功");
                        // Only a direct purchase (scene 0) reports code 0, payment success.
                        mPayCallBack.onPayCallback(0, "支付成功");
                        break;
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            public void onFailure(Exception param1Exception) {
                DJ_Log_W("consumeOwnedPurchase","---onFailure---消耗失败");
                if (param1Exception instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) param1Exception;
                    Status status = iapApiException.getStatus();
                    int returnCode = iapApiException.getStatusCode();
                    DJ_Log_W("consumeOwnedPurchase","---onFailure---status:" + status);
                    DJ_Log_W("consumeOwnedPurchase","---onFailure---returnCode:" + returnCode);
                } else {
                    DJ_Log_W("consumeOwnedPurchase","---onFailure---其他错误:" + param1Exception.getMessage());
                }
                // Only scene 0 reports a failed consume (code 1). For scenes 1, 2 and 3 a failure
                // produces nothing but logs.
                if (payScene == 0) {
                    DJ_Log_W("consumeOwnedPurchase","---onFailure---payScene == 0消耗失败");
                    mPayCallBack.onPayCallback(1, "消耗失败");
                }
            }
        });

    }

    /**
     * mAuthService exists only once doLogin has run, so logging out before any login just returns.
     */
    private void doChannelLogout() {
        DJ_Log_W("doChannelLogout","---");
        if (this.mAuthService == null)
        {
            DJ_Log_W("doChannelLogout","---mAuthService is null,return");
            return;
        }
        try
        {
            this.mAuthService.signOut().addOnSuccessListener(new OnSuccessListener<Void>() {
                public void onSuccess(Void param1Void) {
                    // Only a successful sign-out clears the open id, marks the user logged out and
                    // notifies the listener with code 0. A failure leaves isLogout as it was.
                    mOpenId = "";
                    isLogout = true;
                    DJ_Log_W("doChannelLogout","---onSuccess---signOut Success注销成功");
                    getUserListener().onLogout(0, "注销成功");
                }
            }).addOnFailureListener(new OnFailureListener() {
                public void onFailure(Exception param1Exception) {
                    DJ_Log_W("doChannelLogout","---onFailure---signOut fail");
                }
            });
        }
        catch (Exception exception)
        {
            DJ_Log_W("doChannelLogout","---Exception---exception:" + exception.getMessage());
            exception.printStackTrace();
        }
    }

    /**
     * toLogin tells the two callers apart. appInit passes false, so success goes on to the update
     * check. doLogin passes true, so success goes on to silent sign-in and failure ends the login.
     */
    private void doHwSdkInit(final boolean toLogin) {
        DJ_Log_W("doHwSdkInit","---");
        this.hwInitTask = this.appsClient.init(new AppParams(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME, new AntiAddictionCallback() {

            // The anti-addiction exit is reported as a login failure, and only when some login
            // callback has been set.
            public void onExit() {
                DJ_Log_W("doHwSdkInit","---onExit---触发游戏防沉迷");
                if (mLoginCallBack != null) {
                    DJ_Log_W("doHwSdkInit","---onExit---限制进入游戏");
                    mLoginCallBack.onLoginFailed(1, "限制进入游戏");
                }
            }
        }));

        this.hwInitTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void param1Void) {
                hasInit = true;
                DJ_Log_W("doHwSdkInit","---onSuccess---hwSdk init success");
                if (toLogin){
                    signInSilence();
                    DJ_Log_W("doHwSdkInit","---onSuccess---toLogin=true---HuaWei_ChannelManager.this.signInSilence()");
                }
                else {
                    checkUpdate();
                    DJ_Log_W("doHwSdkInit","---onSuccess---HuaWei_ChannelManager.this.checkUpdate()");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            public void onFailure(Exception param1Exception) {
                // hasInit stays false after a failure, so the next doLogin tries init again
                // instead of signing in.
                hasInit = false;
                DJ_Log_W("doHwSdkInit","---onFailure---hwSdk init failed:" + param1Exception.getMessage());
                // The loading dialog shown by doLogin is dismissed on failure whichever caller
                // started init.
                hideLoading();
                if (toLogin){
                    DJ_Log_W("doHwSdkInit","---onSuccess---toLogin=true---请授权后再进游戏---Exception:" + param1Exception.getMessage());
                    mLoginCallBack.onLoginFailed(1, param1Exception.getMessage()+"请授权后再进游戏");
                }
            }
        });
    }


    /**
     * Runs after any successful sign-in. It shows the buoy, then fetches extra info. On failure
     * only an ApiException reports a login failure; any other exception ends the login with no
     * callback.
     */
    private void getCurrentPlayer(final Activity paramActivity) {
        DJ_Log_W("getCurrentPlayer","---");
        this.playersClient = Games.getPlayersClient(paramActivity);
        this.playersClient.getGamePlayer(this.mIsRequirePlayerId).addOnSuccessListener(new OnSuccessListener<Player>() {
            public void onSuccess(Player param1Player) {
                DJ_Log_W("getCurrentPlayer","---getGamePlayer---onSuccess");
                showChannelFloatUi();
                getExtraInfo(paramActivity, param1Player);
            }
        }).addOnFailureListener(new OnFailureListener() {
            public void onFailure(Exception param1Exception) {
                if (param1Exception instanceof ApiException) {
                    int i = ((ApiException) param1Exception).getStatusCode();
                    DJ_Log_W("getCurrentPlayer","---getGamePlayer---onFailure---登录失败rtnCode:" + i);
                    mLoginCallBack.onLoginFailed(1, "登录失败");
                }
            }
        });
    }

    /**
     * Every path through here ends in playGame: a non-null result, a null result and every failure
     * code. The extra-info lookup can change flags, but it never stops the login.
     */
    private void getExtraInfo(final Activity paramActivity, final Player paramPlayer) {
        DJ_Log_W("getExtraInfo","---");

        this.playersClient.getPlayerExtraInfo(null).addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
            public void onSuccess(PlayerExtraInfo param1PlayerExtraInfo) {
                if (param1PlayerExtraInfo != null) {
                    DJ_Log_W("getExtraInfo","---onSuccess--param1PlayerExtraInfo != null--IsRealName：" + param1PlayerExtraInfo.getIsRealName());
                    DJ_Log_W("getExtraInfo","---onSuccess--param1PlayerExtraInfo != null--IsAdult：" + param1PlayerExtraInfo.getIsAdult());
                    DJ_Log_W("getExtraInfo","---onSuccess--param1PlayerExtraInfo != null--PlayerId：" + param1PlayerExtraInfo.getOpenId());
                    DJ_Log_W("getExtraInfo","---onSuccess--param1PlayerExtraInfo != null--PlayerDuration：" + param1PlayerExtraInfo.getPlayerDuration());

                    // The adult and real-name flags are raised only when the player reports them
                    // true, and are serialized into the user info only on this non-null branch.
                    if (param1PlayerExtraInfo.getIsAdult())
                        HuaWei_ChannelManager.this.idcardInfo.setIsAdult(1);
                    if (param1PlayerExtraInfo.getIsRealName())
                        HuaWei_ChannelManager.this.idcardInfo.setIsCertified(1);
                    HuaWei_ChannelManager.this.canPlayGame = true;
                    HuaWei_ChannelManager.this.mChannelUserInfo.setIdcardAuthInfo(HuaWei_ChannelManager.this.idcardInfo.toJsonString());
                } else {
                    canPlayGame = false;
                    DJ_Log_W("getExtraInfo","---onSuccess--param1PlayerExtraInfo = null--Player extra info is empty");
                }
                playGame(paramActivity, paramPlayer);
            }
        }).addOnFailureListener(new OnFailureListener() {
            public void onFailure(Exception param1Exception) {
                if (param1Exception instanceof ApiException) {
                    int i = ((ApiException) param1Exception).getStatusCode();
                    DJ_Log_W("getExtraInfo","---onFailure--rtnCode：" + i);
                    // Code 7022, or 7002 while the network is available, or 7006 sets canPlayGame
                    // false. Any other code leaves it unchanged, and playGame runs either way.
                    if (i == 7022) {
                        canPlayGame = false;
                        DJ_Log_W("getExtraInfo","---onFailure--The player is an adult or has not been authenticated by real name");
                    }
                    if ((i == 7002 && NetworkUtil.isNetworkAvailable(paramActivity)) || i == 7006) {
                        canPlayGame = false;
                        DJ_Log_W("getExtraInfo","---onFailure--Allow the player to enter the game without checking the remaining time");
                    }
                }
                playGame(paramActivity, paramPlayer);
            }
        });
    }


    /**
     * Maps the purchase activity's return code to an outcome. For example, 60051 leads to
     * queryPurchases(3); each owned purchase is then verified, delivered and consumed, and each
     * successful consume reports code 2.
     */
    private void handleHwPayOnResult(Activity paramActivity, Intent paramIntent) {
        DJ_Log_W("handleHwPayOnResult","---");
        if (paramIntent == null) {
            DJ_Log_W("handleHwPayOnResult","---data is null,return");
            return;
        }
        PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(mActivity).parsePurchaseResultInfoFromIntent(paramIntent);
        int returnCode = purchaseResultInfo.getReturnCode();

        DJ_Log_W("handleHwPayOnResult","---purchaseResultInfo.getReturnCode():" + returnCode);
        switch (returnCode) {
            // Codes not listed below end with no pay callback at all.
            default:
                return;
            case 60003:
                DJ_Log_W("handleHwPayOnResult","---订单商品信息错误，没有配置商品ID:" + purchaseResultInfo.getInAppPurchaseData() + "---支付失败");
                // 60003 reports code 1, payment failed.
                mPayCallBack.onPayCallback(1, "支付失败");
                return;
            case 0:


                DJ_Log_W("handleHwPayOnResult","---支付成功");
                String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                String inAppDataSignature = purchaseResultInfo.getInAppDataSignature();
                DJ_Log_W("handleHwPayOnResult","---支付成功，inAppPurchaseData:" + inAppPurchaseData);
                DJ_Log_W("handleHwPayOnResult","---支付成功，inAppPurchaseDataSignature:" + inAppDataSignature);
                // A direct success starts verification and delivery as scene 0. The pay callback
                // fires later, from startHt or consumeOwnedPurchase, not from here.
                noticeWebdeliverGoods(inAppPurchaseData, inAppDataSignature, 0);
                return;
            case -1:
                DJ_Log_W("handleHwPayOnResult","---ORDER_STATE_FAILED");
                // Instead of failing at once, -1 and 60051 scan owned purchases, so a purchase
                // that actually went through can still be delivered.
                queryPurchases(2);
                return;
            case 60051:
                DJ_Log_W("handleHwPayOnResult","---ORDER_PRODUCT_OWNED");
                queryPurchases(3);
                return;
            case 60000:
                DJ_Log_W("handleHwPayOnResult","---取消支付");
                // 60000 reports code 2 with a cancelled-payment message.
                mPayCallBack.onPayCallback(2, "取消支付");
                return;
        }
    }

    /**
     * Handles the interactive sign-in started by signInSilence's fallback, and also the 60050
     * resolution launched from startPayAfter.
     */
    private void handleSignInResult(Activity paramActivity, Intent paramIntent) {
        DJ_Log_W("handleSignInResult","---");
        // The dialog is hidden first so it is dismissed even on the early returns below. Those
        // returns for a null intent or an empty result do not call the login callback.
        hideLoading();
        String signInResult;
        if (paramIntent == null) {
            DJ_Log_W("handleSignInResult","---signIn inetnt is null,return");
            return;
        }
        signInResult = paramIntent.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(signInResult)) {
            DJ_Log_W("handleSignInResult","---SignIn result is empty,return");
            return;
        }
        DJ_Log_W("handleSignInResult","---HUAWEIID_SIGNIN_RESULT:" + signInResult);

        try {
            // fromJson throws JSONException on malformed text, which leads to the generic login
            // failure in the catch.
            HuaweiIdAuthResult huaweiIdAuthResult = new HuaweiIdAuthResult().fromJson(signInResult);
            int statusCode = huaweiIdAuthResult.getStatus().getStatusCode();
            DJ_Log_W("handleSignInResult","---signInResult-statusCode:" + statusCode);
            // Any status other than 0 ends the login. A status of 0 continues to the player
            // lookup, exactly as a silent sign-in does.
            if (statusCode != 0) {
                DJ_Log_W("handleSignInResult","---Sign in failed:" + statusCode);
                this.mLoginCallBack.onLoginFailed(1, "登录失败");
                return;
            }
            DJ_Log_W("handleSignInResult","---Sign in success:" + huaweiIdAuthResult.toJson());
            this.mAuthHuaweiId = huaweiIdAuthResult.getHuaweiId();

            getCurrentPlayer(mActivity);

        } catch (JSONException e) {
            DJ_Log_W("handleSignInResult","---Failed to convert json from signInResult---登录失败");
            mLoginCallBack.onLoginFailed(1, "登录失败");
        }

    }


    /**
     * Nulls the field so that the next showLoading builds a fresh dialog.
     */
    private void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * Needs mPayParams already updated by handle() in urlRequestEnd. The order id travels as the
     * developer payload, and price type 0 matches the type that queryPurchases scans.
     */
    private void hmsPay(final Activity paramActivity) {
        DJ_Log_W("hmsPay","---");
        PurchaseIntentReq purchaseIntentReq = new PurchaseIntentReq();
        purchaseIntentReq.setProductId(this.mPayParams.getChannelProductId());
        purchaseIntentReq.setPriceType(0);
        purchaseIntentReq.setDeveloperPayload(this.mPayParams.getOrderId());

        DJ_Log_W("hmsPay","---getChannelProductId:" + this.mPayParams.getChannelProductId());
        Iap.getIapClient(paramActivity).createPurchaseIntent(purchaseIntentReq)
                .addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
                    public void onSuccess(PurchaseIntentResult param1PurchaseIntentResult) {

                        Status status = param1PurchaseIntentResult.getStatus();
                        // The payment UI starts only when the status has a resolution. Without
                        // one, this success path ends with no pay callback.
                        if (status.hasResolution()) {
                            try {
                                // The result arrives in onActivityResult under REQ_CODE_BUY.
                                status.startResolutionForResult(paramActivity, REQ_CODE_BUY);
                                DJ_Log_W("hmsPay","---onSuccess---status.startResolutionForResult(paramActivity, 5002)---return");
                            } catch (IntentSender.SendIntentException sendIntentException) {
                                DJ_Log_W("hmsPay","---onSuccess---支付SendIntentException:" + sendIntentException.getMessage() + "---支付失败");
                                mPayCallBack.onPayCallback(1, "支付失败");
                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            public void onFailure(Exception param1Exception) {
                // Only IapApiException failures report code 1. Any other exception only ends the
                // attempt.
                if (param1Exception instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) param1Exception;
                    Status status = iapApiException.getStatus();
                    int returnCode = iapApiException.getStatusCode();

                    DJ_Log_W("hmsPay","---onFailure---status：" + status.getErrorString());
                    DJ_Log_W("hmsPay","---onFailure---returnCode：" + returnCode);
                    DJ_Log_W("hmsPay","---onFailure---支付SendIntentException：" + param1Exception.getMessage());
                    DJ_Log_W("hmsPay","---onFailure---支付失败");
                    mPayCallBack.onPayCallback(1, "支付失败");
                }
            }
        });

    }

    /**
     * Runs once from appInit. HMS init inside it is asynchronous, and the init callback below
     * fires without waiting for it; doLogin copes by checking hasInit and starting init itself
     * when needed.
     */
    private void initChannelData() {
        DJ_Log_W("initChannelData","---");
        String pkgName = mActivity.getPackageName();
        DJ_Log_W("initChannelData","---packageName:" + pkgName);
        String attributionStr = getTrackId(pkgName);
        DJ_Log_W("initChannelData","---trackId:" + attributionStr);
        // The AppGallery track id overwrites DJ_SimResolve.macAddress only when it is non-empty;
        // otherwise the existing value stays.
        if(attributionStr != null && !"".equals(attributionStr)) {
            DJ_SimResolve.macAddress = attributionStr;
        }
        DJ_Log_W("initChannelData","---DJ_SimResolve.oaid:" + DJ_SimResolve.oaid);

        try
        {
            // Construction failures are caught and logged, and initialization continues with
            // dataFromAssets left unset.
            this.dataFromAssets = new DJ_DataFromAssets(mActivity);
            DJ_Log_W("initChannelData","---mIsLandscape:" + this.mIsLandscape);
            DJ_Log_W("initChannelData","---dataFromAssets:" + dataFromAssets.toString());
        }
        catch (Exception e)
        {
            DJ_Log_W("initChannelData","---初始化参数不能为空");
        }

        // 判断是否要登录分配PlayId
        this.mIsRequirePlayerId = "true".equals(DJ_Utils.getConfig(mActivity, "isRequirePlayerId"));
        this.forceUpdate = "true".equals(DJ_Utils.getConfig(mActivity, "forceUpdate"));
        DJ_Log_W("initChannelData","---mIsRequirePlayerId:" + this.mIsRequirePlayerId);
        DJ_Log_W("initChannelData","---forceUpdate:" + this.forceUpdate);

        this.mPayPublicKey = DJ_Utils.getManifestMeta(mActivity, "HUAWEI_PAY_PUBLIC_KEY").trim();
        this.mHuaWeiVerifyPublicKey = DJ_Utils.getManifestMeta(mActivity, "HuaWeiVerifyPublicKey");

        DJ_Log_W("initChannelData","---mPayPublicKey:" + this.mPayPublicKey);
        // The apps client has to exist before doHwSdkInit, which calls init on it.
        this.appsClient = JosApps.getJosAppsClient(mActivity);
        mBuoyClient = Games.getBuoyClient(mActivity);
        doHwSdkInit(false);

        // This players client is replaced by getCurrentPlayer at login. The trial-process listener
        // set on it here only logs.
        this.playersClient = Games.getPlayersClient(mActivity);
        playersClient.setGameTrialProcess(new GameTrialProcess() {
            @Override
            public void onCheckRealNameResult(boolean b) {
                DJ_Log_W("initChannelData","---setGameTrialProcess,onCheckRealNameResult:" + b);
            }

            @Override
            public void onTrialTimeout() {
                DJ_Log_W("initChannelData","---setGameTrialProcess,onTrialTimeout");
            }
        });

        if (this.mInitCallback != null) {
            mInitCallback.onSuccess("success");
            DJ_Log_W("initChannelData","---dJ_InitCallback != null,回调研发success");
        }
        DJ_Log_W("initChannelData","---初始化完成---");
    }

    /**
     * Returns the track id string taken from the provider's first row, or null when the provider
     * is missing, has too few columns, or fails. The JSON parsing afterwards only logs fields and
     * never changes the return value.
     */
    private String getTrackId(String packageName) {
        DJ_Log_W("getTrackId","---");

        String trackId = null;
        Cursor cursor = null;
        Uri uri = Uri.parse(PROVIDER_URI);
        ContentResolver contentResolver = mActivity.getContentResolver();
        String[] selectArgs = {packageName};

        try {
            cursor = contentResolver.query(uri, null, null, selectArgs, null);
            if (cursor != null) {
                // The boolean result is not checked. An empty result makes getString throw, and
                // the catch below turns that into a null track id.
                cursor.moveToFirst();
                DJ_Log_W("getTrackId","---packageName= " + packageName);
                if (cursor.getColumnCount() > INDEX_TRACKID) {
                    DJ_Log_W("getTrackId","---enter AppGallery time = " + cursor.getString(INDEX_ENTER_AG_TIME));
                    DJ_Log_W("getTrackId","---installed time = " + cursor.getString(INDEX_INSTALLED_FINISH_TIME));
                    DJ_Log_W("getTrackId","---download time = " + cursor.getString(INDEX_START_DOWNLOAD_TIME));
                    DJ_Log_W("getTrackId","---track id = " + cursor.getString(INDEX_TRACKID));
                    trackId =  cursor.getString(INDEX_TRACKID);
                } else {
                    DJ_Log_W("getTrackId","---AppGallery not support");
                }
            }
        } catch (Exception e) {
            DJ_Log_W("getTrackId","---Exception:" + e.getMessage());
        } finally {
            if (cursor != null) {
                // The cursor is closed on every path, including after an exception.
                cursor.close();
            }

        }
        // A null or empty id is returned as it is, with no parse attempt.
        if(TextUtils.isEmpty(trackId)){
            return trackId;
        }
        try {
            JSONObject jsonObject=new JSONObject(trackId);

            // getString throws when "channel" is missing, which skips the remaining logs. The raw
            // track id is still returned.
            DJ_Log_W("getTrackId","---json channel id = "+jsonObject.getString("channel"));
            DJ_Log_W("getTrackId","---json callback = "+jsonObject.get("callback"));
            DJ_Log_W("getTrackId","---json taskid = "+jsonObject.get("taskid"));
            DJ_Log_W("getTrackId","---json subTaskId = "+jsonObject.get("subTaskId"));
            DJ_Log_W("getTrackId","---json RTAID = "+jsonObject.get("RTAID"));
        } catch (JSONException e) {
            DJ_Log_W("getTrackId","---解析trackId异常:"+e.getMessage());
        }

        return trackId;
    }

    /**
     * Sends the player's signature fields to HuaWei_CheckSign for verification. Only success
     * continues to the server login with index 0; failure ends the login.
     */
    private void loginAuth(final Activity paramActivity, Player paramPlayer) {
        DJ_Log_W("loginAuth","---");
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("playerId", paramPlayer.getPlayerId());
        hashMap.put("playerLevel", paramPlayer.getLevel()+"");
        hashMap.put("openId", paramPlayer.getOpenId());
        // Both signatures are URL-encoded with the single-argument URLEncoder.encode, which uses
        // the platform default charset. The key "playerSSign" is sent exactly as written.
        hashMap.put("openIdSign", URLEncoder.encode(paramPlayer.getOpenIdSign()));
        hashMap.put("playerSSign", URLEncoder.encode(paramPlayer.getPlayerSign()));
        hashMap.put("ts", paramPlayer.getSignTs());
        HuaWei_CheckSign huaWei_CheckSign = new HuaWei_CheckSign(mActivity);
        huaWei_CheckSign.checkLogin(hashMap, new DJ_CheckAfter<String>() {
            @Override
            public void afterSuccess(String result) {
                DJ_Log_W("loginAuth","---afterSuccess成功:" + result);
                onGotTokenInfo(paramActivity, 0);
            }

            @Override
            public void afterFailed(String msg, Exception e) {
                DJ_Log_W("loginAuth","---afterFailed失败---登录验签失败");
                mLoginCallBack.onLoginFailed(1, "登录验签失败");
            }
        });
    }

    /**
     * The signature is checked before anything is delivered. With a valid signature, only purchase
     * state 0 continues to startHt; any other state or a JSON parse error ends silently with no
     * pay callback.
     */
    private void noticeWebdeliverGoods(String inAppPurchaseData, String inAppPurchaseDataSignature, int payScene) {
        DJ_Log_W("noticeWebdeliverGoods","---");
        DJ_Log_W("noticeWebdeliverGoods","---inAppPurchaseData:" + inAppPurchaseData);
        DJ_Log_W("noticeWebdeliverGoods","---inAppPurchaseDataSignature:" + inAppPurchaseDataSignature);
        DJ_Log_W("noticeWebdeliverGoods","---mHuaWeiVerifyPublicKey:" + mHuaWeiVerifyPublicKey);
        if(CipherUtil.doCheck(inAppPurchaseData, inAppPurchaseDataSignature, mHuaWeiVerifyPublicKey)) {
            DJ_Log_W("noticeWebdeliverGoods","---支付成功，验签成功");
            try {
                InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                if(inAppPurchaseDataBean.getPurchaseState() == 0) {
                    startHt(inAppPurchaseDataBean, payScene);
                    DJ_Log_W("noticeWebdeliverGoods","---inAppPurchaseData.getPurchaseState() == 0---return");
                    return;
                }
            } catch (JSONException e) {
                DJ_Log_W("noticeWebdeliverGoods","---InAppPurchaseData 解析出错:" + e.getMessage()+"---return");
                return;
            }
        } else {
            DJ_Log_W("noticeWebdeliverGoods","---验签失败");
            // An invalid signature reports code 1 in every scene except 1, the scan after login,
            // which has no payment in progress to answer.
            if(payScene != 1) {
                mPayCallBack.onPayCallback(1, "验签失败");
            }
        }

    }

    /**
     * Turns the game player into channel login data and marks the session as logged in. The
     * signature check runs only when a player id is required and present; otherwise the flow goes
     * straight to the server login.
     */
    private void playGame(final Activity paramActivity, Player paramPlayer) {
        DJ_Log_W("playGame","---");
        this.isLogout = false;
        // A missing or empty player id becomes an empty string.
        this.mPlayerId = TextUtils.isEmpty(paramPlayer.getPlayerId()) ? "" : paramPlayer.getPlayerId();
        unUrlEncodeAccessToken = paramPlayer.getAccessToken();

        DJ_Log_W("playGame","---mPlayerId:" + this.mPlayerId);
        DJ_Log_W("playGame","---AccessToken present:" + !TextUtils.isEmpty(paramPlayer.getAccessToken()));
        DJ_Log_W("playGame","---display:" + paramPlayer.getDisplayName());
        DJ_Log_W("playGame","---playerId:" + paramPlayer.getPlayerId());
        DJ_Log_W("playGame","---playerLevel:" + paramPlayer.getLevel());
        DJ_Log_W("playGame","---timestamp:" + paramPlayer.getSignTs());
        DJ_Log_W("playGame","---playerSign:" + paramPlayer.getPlayerSign());
        this.mOpenId = paramPlayer.getOpenId();
        DJ_Log_W("playGame","---mOpenId:" + this.mOpenId);
        mChannelUserInfo.setChannelUserId(mOpenId);
        mChannelUserInfo.setChannelUserName(paramPlayer.getDisplayName());
        // The server receives the URL-encoded token, while the raw one is kept for startHt.
        mChannelUserInfo.setChannelToken(URLEncoder.encode(unUrlEncodeAccessToken));

        DJ_Log_W("playGame","---ChannelUserName:" + mChannelUserInfo.getChannelUserName());
        DJ_Log_W("playGame","---ChannelUserId:" + mChannelUserInfo.getChannelUserId());
        DJ_Log_W("playGame","---ChannelToken present:" + !TextUtils.isEmpty(mChannelUserInfo.getChannelToken()));
        if (this.mIsRequirePlayerId && !TextUtils.isEmpty(this.mPlayerId)) {
            DJ_Log_W("playGame","---this.mIsRequirePlayerId && !TextUtils.isEmpty(this.mPlayerId---开始登录校验");
            loginAuth(paramActivity, paramPlayer);

            return;
        }
        DJ_Log_W("playGame","---开始onGotTokenInfo");
        // Index 0 tells urlRequestEnd to report through onLoginSuccess rather than onSwitchUser.
        onGotTokenInfo(mActivity, 0);
    }

    /**
     * Creates the buoy client if initChannelData has not, then shows the float window. Called
     * after a player is found and on every onResume.
     */
    private void showChannelFloatUi()
    {
        DJ_Log_W("showChannelFloatUi","---");
        if (this.mBuoyClient == null) {
            this.mBuoyClient = Games.getBuoyClient(mActivity);
        }
        this.mBuoyClient.showFloatWindow();
    }


    /**
     * Lists the owned purchases of price type 0 and runs each through noticeWebdeliverGoods with
     * the given scene. Each purchase is handled on its own, so two owned items in scene 3 can
     * produce two code-2 pay callbacks.
     */
    private void queryPurchases(final int payScene) {
        DJ_Log_W("queryPurchases","---");
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(0);
        //向IAP查询用户的已购商品
        Iap.getIapClient(mActivity).obtainOwnedPurchases(ownedPurchasesReq).addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                DJ_Log_W("queryPurchases","---onSuccess");
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    DJ_Log_W("queryPurchases","---onSuccess---存在漏单：" +  result.getInAppPurchaseDataList().size());
                    // An empty list returns early and a null list only logs, so neither case calls
                    // the pay callback.
                    if(result.getInAppPurchaseDataList().size() == 0) {
                        DJ_Log_W("queryPurchases","---onSuccess---不存在漏单--return");
                        return;
                    }
                    List<String> inAppPurchaseDataList = result.getInAppPurchaseDataList();
                    List<String> inAppSignature = result.getInAppSignature();

                    for (int i = 0 ; i < result.getInAppPurchaseDataList().size() ; i++ ) {
                        String inAppPurchaseData = inAppPurchaseDataList.get(i);
                        // Data and signature lists are paired by position: signature i verifies
                        // data entry i.
                        String inAppPurchaseDataSignature = inAppSignature.get(i);
                        DJ_Log_W("queryPurchases","---onSuccess---补单：" +inAppPurchaseData +"---"+inAppPurchaseDataSignature +"---执行noticeWebdeliverGoods");
                        noticeWebdeliverGoods(inAppPurchaseData, inAppPurchaseDataSignature, payScene);
                    }
                } else {
                    DJ_Log_W("queryPurchases","---onSuccess---没有漏单");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                DJ_Log_W("queryPurchases","---onFailure");
                // Query failures only log, whatever the scene, so a -1 or 60051 result whose scan
                // fails ends with no pay callback.
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    Status status = iapApiException.getStatus();
                    int returnCode = iapApiException.getStatusCode();
                    DJ_Log_W("queryPurchases","---onFailure---status："+status);
                    DJ_Log_W("queryPurchases","---onFailure---returnCode："+returnCode);

                }
            }
        });
    }

    /**
     * The dialog is built once and kept until hideLoading, then shown on the UI thread because
     * callers may be on other threads.
     */
    private void showLoading() {
        if (this.mLoadingDialog == null) {
            this.mLoadingDialog = new DialogLoadingBuilder(mActivity)
                    .setStyle(DJ_Utils.getId(mActivity, "dj_style_dialog_loading_transparent", "style"))
                    .setNotFocusable(false)
                    .create();
        }

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingDialog.show();
            }
        });
    }

    private void signInNewWay() {
        DJ_Log_W("signInNewWay","---");
        // The sign-in result comes back through onActivityResult under REQUEST_SIGN_IN_LOGIN.
        mActivity.startActivityForResult(this.mAuthService.getSignInIntent(), REQUEST_SIGN_IN_LOGIN);
    }

    /**
     * Tries sign-in without UI first. On an ApiException it opens the interactive sign-in and
     * leaves the loading dialog up until handleSignInResult hides it; any other exception ends the
     * attempt silently.
     */
    private void signInSilence() {
        DJ_Log_W("signInSilence","---");
        this.mAuthService.silentSignIn().addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
            public void onSuccess(AuthHuaweiId param1AuthHuaweiId) {
                hideLoading();
                DJ_Log_W("signInSilence","---onSuccess---signIn success:" + param1AuthHuaweiId.toString());
                mAuthHuaweiId = param1AuthHuaweiId;
                getCurrentPlayer(mActivity);
            }
        }).addOnFailureListener(new OnFailureListener() {
            public void onFailure(Exception param1Exception) {
                if (param1Exception instanceof ApiException) {
                    ApiException apiException = (ApiException) param1Exception;
                    DJ_Log_W("signInSilence","---onFailure---signIn failed:" + apiException.getStatusCode());
                    DJ_Log_W("signInSilence","---onFailure---start getSignInIntent");
                    signInNewWay();
                }
            }
        });
    }

    /**
     * Asks the app server, through DJHwDeliverProduct, to deliver the goods for a verified
     * purchase. Success moves on to consuming the purchase; failure is reported according to the
     * scene.
     */
    private void startHt(final InAppPurchaseData inAppPurchaseDataBean, final int payScene) {
        DJ_Log_W("startHt","---");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Token", unUrlEncodeAccessToken);
            jsonObject.put("PurchaseToken", inAppPurchaseDataBean.getPurchaseToken());
            jsonObject.put("ProductId", inAppPurchaseDataBean.getProductId());

        } catch (JSONException e) {
            // A JSON error is only logged, and the request is still sent with whichever fields
            // were added before it.
            DJ_Log_W("startHt","---JSONException:"+e.getMessage());
        }
        DJ_Log_W("startHt","---ProductId:"+inAppPurchaseDataBean.getProductId());
        DJHwDeliverProduct deliverProduct = new DJHwDeliverProduct(mActivity);
        deliverProduct.deliverProduct(jsonObject.toString(), mPayPublicKey, new DJ_CheckAfter<String>() {
            @Override
            public void afterSuccess(String result) {
                DJ_Log_W("startHt","---afterSuccess:"+result);
                consumeOwnedPurchase(inAppPurchaseDataBean.getPurchaseToken(), payScene);
            }

            @Override
            public void afterFailed(String msg, Exception e) {
                DJ_Log_W("startHt","---afterFailed,msg:"+msg);
                // Scenes 3 and 2 report code 2 with a cancelled-payment message, scene 0 reports
                // code 1 for a failed delivery, and scene 1 reports nothing.
                switch (payScene) {
                    default:
                        return;
                    case 3:
                        DJ_Log_W("startHt","---afterFailed payScene: 3为支付返回60051时补单---取消支付");
                        mPayCallBack.onPayCallback(2, "取消支付");
                        return;
                    case 2:
                        DJ_Log_W("startHt","---afterFailed payScene: 2支付失败返回-1时---取消支付");
                        mPayCallBack.onPayCallback(2, "取消支付");
                        return;
                    case 0:
                        DJ_Log_W("startHt","---startHt--afterFailed payScene: 0---商品消耗失败");
                        mPayCallBack.onPayCallback(1, "商品消耗失败");
                        return;
                }
            }
        });
    }


    /**
     * Runs after the server has created the order. A ready environment goes to hmsPay whatever
     * return code it carries. The failure paths below never call the pay callback.
     */
    private void startPayAfter(final Activity paramActivity) {
        DJ_Log_W("startPayAfter","---调用支付，已获取到参数");
        Iap.getIapClient(paramActivity).isEnvReady().addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            public void onSuccess(IsEnvReadyResult param1IsEnvReadyResult) {
                DJ_Log_W("startPayAfter","---onSuccess---hw支付请求code:" + param1IsEnvReadyResult.getReturnCode());
                DJ_Log_W("startPayAfter","---onSuccess---AccountFlag:" + param1IsEnvReadyResult.getAccountFlag());

                hmsPay(paramActivity);
            }
        }).addOnFailureListener(new OnFailureListener() {
            public void onFailure(Exception param1Exception) {
                DJ_Log_W("startPayAfter","---onFailure");
                if (param1Exception instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) param1Exception;
                    Status status = iapApiException.getStatus();
                    DJ_Log_W("startPayAfter","---onFailure---status:" + status);
                    // For 60050 the status resolution is launched under the sign-in request code,
                    // so its result is parsed by handleSignInResult. A 60050 with no resolution
                    // does nothing further.
                    if (status.getStatusCode() == 60050) {
                        if (status.hasResolution()) {
                            try {
                                status.startResolutionForResult(paramActivity, REQUEST_SIGN_IN_LOGIN);
                                return;
                            } catch (IntentSender.SendIntentException sendIntentException) {
                                return;
                            }
                        }
                    }
                    else if (status.getStatusCode() == 60054) {

                        // 60054 only shows a toast saying the account's service region is not
                        // supported by IAP.
                        DJ_ToastUtils.showShort(paramActivity, "用户当前登录的华为账号所在的服务地不在华为IAP支持的国家或者地区中");
                    }
                }
                else {
                    DJ_Log_W("startPayAfter","---onFailure---调用hw支付，其他外部错误");

                }
            }
        });
    }

    /**
     * Does nothing when the user info is null or invalid, so that login produces no callback here.
     */
    private void updateUserInfoUi(boolean isLogin) {
        DJ_Log_W("updateUserInfoUi","---");
        if (this.mChannelUserInfo != null && this.mChannelUserInfo.isValid()) {


            // Combines the server's user id and token with the channel id, name and encoded token
            // into the user object handed to the game.
            this.localXMUser = new DJ_User(this.mChannelUserInfo.getUserId(), this.mChannelUserInfo.getToken(),
                    this.mChannelUserInfo.getChannelUserId(), this.mChannelUserInfo.getChannelUserName(),
                    this.mChannelUserInfo.getChannelToken());


            if (isLogin){
                this.mLoginCallBack.onLoginSuccess(this.localXMUser);
            }
            else {
                // When isLogin is false the result goes to the listener as a user switch, with
                // code 0.
                getUserListener().onSwitchUser(this.localXMUser, 0);
            }
        }
    }



    @Override
    public void appInit(Activity paramActivity, boolean isLandscape, DJ_InitCallback paramDJ_InitCallback) {
        this.mInitCallback = paramDJ_InitCallback;
        this.mIsLandscape = isLandscape;
        mActivity = paramActivity;
        DJ_Log_W("appInit","---");

        // Manifest meta-data holding the certificate content for the device-id helper.
        this.hwAdsCertContent = DJ_Utils.getManifestMeta(mActivity, "HuaWeiAdsCertContent").trim();

        DJ_Log_W("appInit","---HuaWeiAdsCertContent:" + this.hwAdsCertContent);
        // The device-id helper is created only when that certificate content is present, and it
        // reports back through onIdsValid.
        if (!TextUtils.isEmpty(this.hwAdsCertContent)) {
            this.demoHelper = new DemoHelper(this, "msaoaidsec");
            this.demoHelper.getDeviceIds(mActivity, true, false, false, this.hwAdsCertContent);

        }
        // Runs even when the device-id helper is skipped.
        initChannelData();

    }

    /**
     * 退出
     * @param paramActivity
     * @param paramDJ_ExitCallback
     */
    @Override
    public void doExitQuit(Activity paramActivity, DJ_ExitCallback paramDJ_ExitCallback) {
        // Calls the game's exit callback right away; the channel shows nothing first.
        mActivity = paramActivity;
        this.mExitCallback = paramDJ_ExitCallback;
        DJ_Log_W("doExitQuit","---");
        this.mExitCallback.onGameExit();
    }

    /**
     * 登录
     * @param paramActivity
     * @param paramDJ_LoginCallBack
     */
    @Override
    public void doLogin(Activity paramActivity, DJ_LoginCallBack paramDJ_LoginCallBack) {
        DJ_Log_W("doLogin","---");
        mActivity = paramActivity;
        this.mLoginCallBack = paramDJ_LoginCallBack;


        DJ_Log_W("doLogin","---mIsLandscape:" + this.mIsLandscape);
        // The loading dialog is hidden later by signInSilence success, handleSignInResult, or an
        // init failure.
        showLoading();
        // A new auth service is created on every login, and doChannelLogout later signs out
        // through it.
        this.mHuaweiIdAuthParams =  new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
        this.mAuthService = HuaweiIdAuthManager.getService(mActivity, this.mHuaweiIdAuthParams);
        // Once init has succeeded the flow goes straight to silent sign-in; otherwise init runs
        // first and signs in when it succeeds.
        if (this.hasInit) {
            signInSilence();

        }else {
            DJ_Log_W("doLogin","---执行doHwSdkInit");
            doHwSdkInit(true);
        }





    }

    /**
     * 注销用户
     * @param paramActivity
     * @param paramObject
     */
    @Override
    public void doLogout(Activity paramActivity, Object paramObject) {
        DJ_Log_W("doLogout","---");
        // Sign-out is asynchronous, and the listener hears about it only when sign-out succeeds.
        doChannelLogout();
    }

    /**
     * 支付
     * @param paramActivity
     * @param paramDJ_PayParams
     * @param paramDJ_PayCallBack
     */
    @Override
    public void doStartPay(Activity paramActivity, DJ_PayParams paramDJ_PayParams, DJ_PayCallBack paramDJ_PayCallBack) {
        DJ_Log_W("doStartPay","---");
        mActivity = paramActivity;
        DJ_Log_W("doStartPay","---paramDJ_PayParams:" + paramDJ_PayParams.toString());

        this.mPayParams = paramDJ_PayParams;
        this.mPayCallBack = paramDJ_PayCallBack;


        // While logged out the call returns without a pay callback.
        if (this.isLogout) {
            DJ_Log_W("doStartPay","---用户已经登出");
        } else {
            DJ_Log_W("doStartPay","---请求应用服务器，开始pay支付");
            // The user info is null after onGotError or an onGotUserInfo with null, and then no
            // order is created.
            if (this.mChannelUserInfo == null) {
                DJ_Log_W("doStartPay","---服务器连接失败");
                DJ_ToastUtils.show(mActivity, "服务器连接失败。。。");

            } else if (!TextUtils.isEmpty(this.mChannelUserInfo.getUserId())) {

                // Index 2 selects the order request in startWork, and the token argument is not
                // used for orders. The task is the one created by the latest onGotTokenInfo.
                this.mUserInfoTask.startWork(paramActivity, 2, "", this);

            }  else {
                DJ_Log_W("doStartPay","---dj账号登录失败");
                DJ_ToastUtils.show(mActivity, "dj账号登录失败。。。  ");
            }
        }
    }

    /**
     * onActivityResult
     * @param paramActivity
     * @param paramInt1
     * @param paramInt2
     * @param paramIntent
     */
    @Override
    public void onActivityResult(Activity paramActivity, int requestCode, int resultCode, Intent paramIntent) {
        DJ_Log_W("onActivityResult","---requestCode："+requestCode);
        // Both handlers receive the static mActivity rather than the argument. Any other request
        // code is ignored.
        if (requestCode == REQUEST_SIGN_IN_LOGIN) {
            handleSignInResult(mActivity, paramIntent);
        } else if (requestCode == REQ_CODE_BUY) {
            handleHwPayOnResult(mActivity, paramIntent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        DJ_Log_W("onConfigurationChanged","---");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DJ_Log_W("onCreate","---");
    }

    @Override
    public void onDestroy(Activity paramActivity) {
        DJ_Log_W("onDestroy","---");
    }

    @Override
    public void onGotAuthorizationCode(DJ_User localXMUser) {
        DJ_Log_W("onGotAuthorizationCode","---");
        // A null user returns with no login callback.
        if(localXMUser == null) {
            DJ_Log_W("onGotAuthorizationCode","---localXMUser:null---return");
            return;
        }
        DJ_Log_W("onGotAuthorizationCode","---localXMUser:"+localXMUser.toString());
        this.mLoginCallBack.onLoginSuccess(localXMUser);
    }

    @Override
    public void onGotError(int code) {
        DJ_Log_W("onGotError","---");
        // Drops the user info so that later payments are refused until the next login.
        clearLoginResult();
    }

    /**
     * Starts the server login for the current channel identity. Index 0 reports a login and any
     * other index reports a user switch. Cancelling the progress dialog only drops this class's
     * reference to the task.
     */
    public void onGotTokenInfo(Activity paramActivity, int index) {
        DJ_Log_W("onGotTokenInfo","---");
        mActivity = paramActivity;

        // A fresh task each time means its isRunning guard covers only requests from this one
        // task.
        this.mUserInfoTask = new DJ_HttpInfoTask();
        this.mProgress = DJ_ProgressUtil.showByString(mActivity, "正在请求服务器，请稍候", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mUserInfoTask != null) {
                    mUserInfoTask = null;
                }

            }
        });
        if (this.mUserInfoTask != null) {
            DJ_Log_W("onGotTokenInfo","---请求应用服务器，用token换取userinfo");
            // The server token may still be empty here, because urlRequestEnd sets it only after
            // this request succeeds.
            this.mUserInfoTask.startWork(paramActivity, index, this.mChannelUserInfo.getToken(), this);
        }
    }

    @Override
    public void onGotUserInfo(DJ_UserInfoVo paramDJ_UserInfoVo, boolean isLogin) {
        DJ_Log_W("onGotUserInfo","---");
        // The progress dialog shown by onGotTokenInfo is dismissed first, so the validity checks
        // below cannot leave it on screen.
        DJ_ProgressUtil.dismiss(this.mProgress);
        this.mChannelUserInfo = paramDJ_UserInfoVo;
        if(this.mChannelUserInfo==null){
            DJ_Log_W("onGotUserInfo","---未获取渠道UserInfo");
        }else if(!paramDJ_UserInfoVo.isValid()){
            DJ_Log_W("onGotUserInfo","---用户信息获取失败");
        }
        // Called even when the info is null or invalid; updateUserInfoUi then does nothing.
        updateUserInfoUi(isLogin);
    }

    @Override
    public void onNewIntent(Intent paramIntent) {
        DJ_Log_W("onNewIntent","---");
    }

    @Override
    public void onPause(Activity paramActivity) {
        // mBuoyClient is created in initChannelData, so this relies on appInit having run.
        DJ_Log_W("onPause","---");
        mBuoyClient.hideFloatWindow();
    }

    @Override
    public void onRequestPermissionsResult(Activity paramActivity, int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt) {
        DJ_Log_W("onRequestPermissionsResult","---");
    }


    @Override
    public void onRestart(Activity paramActivity) {
        DJ_Log_W("onRestart","---");
    }

    @Override
    public void onRestoreInstanceState(Bundle paramBundle) {
        DJ_Log_W("onRestoreInstanceState","---");
    }

    @Override
    public void onResume(Activity paramActivity) {
        DJ_Log_W("onResume","---");
        // Shows the buoy again each time the activity resumes, matching hideFloatWindow in
        // onPause.
        showChannelFloatUi();
    }

    @Override
    public void onSaveInstanceState(Bundle paramBundle) {
        DJ_Log_W("onSaveInstanceState","---");
    }

    @Override
    public void onStart(Activity paramActivity) {
        DJ_Log_W("onStart","---");
    }

    @Override
    public void onStop(Activity paramActivity) {
        DJ_Log_W("onStop","---");
    }

    /**
     * 角色信息回传
     * @param paramActivity
     * @param paramDJ_GameRoleInfo
     */
    @Override
    public void setRoleData(Activity paramActivity, DJ_GameRoleInfo paramDJ_GameRoleInfo) {
        // Maps role data onto Huawei player info: zone to area, role level to rank, role id to
        // role, party id to sociaty, plus the player id and open id from login. A failure only
        // logs.
        DJ_Log_W("setRoleData","---");
        mActivity= paramActivity;

        DJ_Log_W("setRoleData","---setExtData:" + paramDJ_GameRoleInfo.toString());
        PlayersClient playersClient = Games.getPlayersClient(mActivity);
        AppPlayerInfo appPlayerInfo = new AppPlayerInfo();
        appPlayerInfo.area=paramDJ_GameRoleInfo.getZoneId();
        appPlayerInfo.rank=paramDJ_GameRoleInfo.getRoleLevel();
        appPlayerInfo.role=paramDJ_GameRoleInfo.getRoleId();
        appPlayerInfo.sociaty=paramDJ_GameRoleInfo.getPartyId();
        appPlayerInfo.playerId=mPlayerId;
        // Reads mChannelUserInfo, so a login has to have filled it first.
        appPlayerInfo.openId=mChannelUserInfo.getChannelUserId();
        playersClient.savePlayerInfo(appPlayerInfo).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                DJ_Log_W("setRoleData","---onSuccess---save player info successfully");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if(e instanceof ApiException) {
                    int rtnCode = ((ApiException) e).getStatusCode();
                    DJ_Log_W("setRoleData","---onFailure---rtnCode:" + rtnCode);

                }
            }
        });
    }


    @Override
    public void onIdsValid(String ids) {
        DJ_Log_W("onIdsValid","ids:" + ids);
        if (TextUtils.isEmpty(ids)) {
            //如果还没有oaid，则发起权限请求
            requestOaidPermission();
        } else {
            DJ_Log_W("onIdsValid","DJ_SimResolve.oaid:" + DJ_SimResolve.oaid);
            if("".equals(DJ_SimResolve.oaid) || "00000000-0000-0000-0000-000000000000".equals(DJ_SimResolve.oaid)) {
                DJ_SimResolve.oaid = ids;
            }
        }
    }

    /**
     * Requests permission only when the helper reports support, a limited state, and support for
     * requesting OAID permission. On grant it repeats the device-id query with the same arguments
     * as appInit; denial and ask-again do nothing.
     */
    private void requestOaidPermission() {
        DJ_Log_W("requestOaidPermission","-------demoHelper.getIsSupported()-------" + demoHelper.getIsSupported());
        if (demoHelper.getIsSupported()) {
            DJ_Log_W("requestOaidPermission","-------demoHelper.getIsLimited()-------" + demoHelper.getIsLimited());
            if (demoHelper.getIsLimited()) {
                DJ_Log_W("requestOaidPermission","-------demoHelper.getIsSupportRequestOAIDPermission()-------" + demoHelper.getIsSupportRequestOAIDPermission());
                if (demoHelper.getIsSupportRequestOAIDPermission()) {
                    demoHelper.requestOAIDPermission(mActivity, new IPermissionCallbackListener() {
                        @Override
                        public void onGranted(String s[]) {
                            demoHelper.getDeviceIds(mActivity, true, false, false, hwAdsCertContent);
                        }

                        @Override
                        public void onDenied(List<String> list) {

                        }

                        @Override
                        public void onAskAgain(List<String> list) {
                        }
                    });
                }
            }
        }
    }


    /**
     * Performs the two app-server calls, the login exchange and order creation, and routes each
     * response back by its transaction type. isRunning is set in urlRequestStart and cleared in
     * urlRequestEnd and urlRequestException.
     */
    class DJ_HttpInfoTask implements UrlRequestCallBack {
        public boolean isRunning = false;
        private Activity mContext;
        private DJ_UserInfoListener userInfo_listener;
        private DJ_HttpUtils mHttpUtils = new DJ_HttpUtils();
        /**
         * The index from startWork; urlRequestEnd compares it with 0 to choose between login and
         * user switch.
         */
        private int state;

        DJ_HttpInfoTask() {
        }

        /**
         * index 0 or 1 posts a login request built from mChannelUserInfo. Any other value
         * (doStartPay passes 2) posts an order request built from mPayParams. index is kept in
         * state so urlRequestEnd can tell the two login cases apart. A second call is ignored
         * while a request is marked running.
         */
        public void startWork(Activity context, int index, String token, DJ_UserInfoListener listener) {
            DJ_Log_W("DJ_HttpInfoTask","---startWork");
            if (this.isRunning) {
                DJ_Log_W("DJ_HttpInfoTask","---startWork---登录重新获取工作正在进行");
                return;
            }
            this.mContext = context;
            this.state = index;
            this.userInfo_listener = listener;
            DJ_UserInfoParser dJ_UserInfoParser = new DJ_UserInfoParser();
            DJ_Log_W("DJ_HttpInfoTask","---startWork---index:" + index);
            // 0 and 1 are login requests, anything else creates an order
            if (index != 0 && 1 != index) {
                // The order request is built from the current pay params and the user info that
                // holds the server user id.
                Map<String, String> paramsMap = DJ_HttpUtils.getPayInfoRequest(HuaWei_ChannelManager.this.mPayParams,HuaWei_ChannelManager.this.mChannelUserInfo);
                DJ_Log_W("DJ_HttpInfoTask","---startWork---payjson:" + new JSONObject(paramsMap));
                this.mHttpUtils.doPost(this.mContext,  DJ_Constants.URL_PAY, paramsMap, this, dJ_UserInfoParser);
                return;
            }
            // The login request carries the channel fields that playGame filled into
            // mChannelUserInfo.
            Map<String, String> loginMap = DJ_HttpUtils.getLoginInfoRequest(HuaWei_ChannelManager.this.mChannelUserInfo);
            DJ_Log_W("DJ_HttpInfoTask","---startWork---loginjson:" + new JSONObject(loginMap));
            this.mHttpUtils.doPost(this.mContext,  DJ_Constants.URL_LOGIN, loginMap, this, dJ_UserInfoParser);
        }

        @Override
        public void urlRequestEnd(DJ_CallBackResult result) {
            DJ_Log_W("DJ_HttpInfoTask","---urlRequestEnd");
            // The flag is cleared before any early return, so the task can accept a new request
            // even when the result is empty.
            this.isRunning = false;
            if (mProgress != null) {
                DJ_ProgressUtil.dismiss(mProgress);
                mProgress = null;
            }
            // An empty result returns without any login or pay callback.
            if (result == null || result.obj == null) {
                DJ_Log_W("DJ_HttpInfoTask","---urlRequestEnd---result or result.obj is null");
                return;
            }
            DJ_ResponseResultVO responseResultVO = (DJ_ResponseResultVO) result.obj;
            if (responseResultVO.transType.equals(DJ_TransType.CREATE_USER.toString())) {
                // A notice URL opens DJ_Notice before the code is checked, so the notice appears
                // whether the login succeeds or fails.
                if (!TextUtils.isEmpty(responseResultVO.notice)) {
                    Intent intent = new Intent();
                    intent.putExtra("url", responseResultVO.notice);
                    intent.setClass(mActivity, DJ_Notice.class);
                    mActivity.startActivity(intent);
                }
                if (responseResultVO.code == 0) {
                    DJ_Log_W("DJ_HttpInfoTask","---urlRequestEnd---登录接口返回success:" + responseResultVO.msg);
                    // The server id and token are stored before afterLogined and the listener run,
                    // and both depend on them.
                    mChannelUserInfo.setUserId(responseResultVO.userId);
                    mChannelUserInfo.setToken(responseResultVO.token);
                    afterLogined();
                    // State 0 reports onGotUserInfo with isLogin true. Any other state reports
                    // false, which becomes onSwitchUser in updateUserInfoUi; a state of 1 comes
                    // only from a call to onGotTokenInfo with index 1.
                    if (state == 0) {
                        this.userInfo_listener.onGotUserInfo(mChannelUserInfo, true);
                    }
                    else
                        this.userInfo_listener.onGotUserInfo(mChannelUserInfo, false);
                }
                else {
                    DJ_Log_W("DJ_HttpInfoTask","---urlRequestEnd---登录接口返回Fail:" + responseResultVO.msg);
                    if (mProgress != null) {
                        DJ_ProgressUtil.dismiss(mProgress);
                        mProgress = null;
                    }
                    DJ_Log_W("DJ_HttpInfoTask","---urlRequestEnd---登录失败:" + responseResultVO.msg);
                    // The message carries the server code and message, e.g. code 1001 with message
                    // "x" gives "登录失败：1001#x".
                    mLoginCallBack.onLoginFailed(1, "登录失败：" + responseResultVO.code + "#" + responseResultVO.msg);
                }

            } else if (responseResultVO.transType.equals(DJ_TransType.CREATE_ORDER.toString())) {
                if (responseResultVO.code == 0) {
                    DJ_Log_W("DJ_HttpInfoTask","---urlRequestEnd---支付接口返回success:" + responseResultVO.msg);
                    DJ_Log_W("DJ_HttpInfoTask","---urlRequestEnd---订单号:" + responseResultVO.orderId);
                    DJ_Log_W("DJ_HttpInfoTask","---urlRequestEnd---channelProductId:" + responseResultVO.channelProductId);

                    // handle() must run before startPayAfter. hmsPay reads the channel product id
                    // and the order id from mPayParams, and the order id becomes the developer
                    // payload that ties the store purchase to this server order.
                    mPayParams.handle(responseResultVO);
                    startPayAfter(this.mContext);

                    return;
                }
                DJ_Log_W("DJ_HttpInfoTask","---urlRequestEnd---支付接口返回fail:" + responseResultVO.msg);
                if (mProgress != null) {
                    DJ_ProgressUtil.dismiss(mProgress);
                    mProgress = null;
                }
                // A failed order reports code 1 with the server's own message, and no payment UI
                // opens.
                mPayCallBack.onPayCallback(1, responseResultVO.msg);
            }

            else {
                // Any other transaction type only logs.
                DJ_Log_W("DJ_HttpInfoTask","---urlRequestEnd---接口传输错误，非登录也非支付");
                return;
            }
        }

        @Override
        public void urlRequestException(DJ_CallBackResult result) {

            this.isRunning = false;
            DJ_Log_W("DJ_HttpInfoTask","---urlRequestException---url:" + result.url);
            DJ_Log_W("DJ_HttpInfoTask","---urlRequestException---param:" + result.param);
            DJ_Log_W("DJ_HttpInfoTask","---urlRequestException---backString:" + result.backString);
            DJ_ToastUtils.show(mActivity, "网络异常，请稍候重试");
            mLoginCallBack.onLoginFailed(1, "网络异常，请稍候重试");
            if (mProgress != null) {
                DJ_ProgressUtil.dismiss(mProgress);
                mProgress = null;
            }
        }

        @Override
        public void urlRequestStart(DJ_CallBackResult result) {
            // Marks the request as running, so startWork ignores repeat calls until the request
            // ends.
            this.isRunning = true;
        }
    }


}
