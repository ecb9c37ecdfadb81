/*
 * Shows one randomly picked popup from server-supplied popup groups, skipping popups the user has
 * disabled. run calls callRandomPopup, which takes the first group after getPriorityPopupData
 * reorders them and passes its items to startRandomPopupDialog. That method drops items whose
 * cookie exists, recursing until one can be shown or the group is empty, then moves on to the next
 * group. The cookieKey field carries the shown popup's key into the dialog listener, and the
 * encrypted preference "pref_random_popup_showed" holds the last shown key.
 */
package kr.co.dalvatix.webnovel.util.java;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.Comparator;
import java.util.List;
import java.util.Random;

import kr.co.dalvatix.webnovel.data.result.main.MainPopupData;
import kr.co.dalvatix.webnovel.data.result.main.MainPopupItemData;
import kr.co.dalvatix.webnovel.manager.BPLogManager;
import kr.co.dalvatix.webnovel.manager.preference.BPEncryptedPreferences;
import kr.co.dalvatix.webnovel.manager.preference.BPSPreferences;
import kr.co.dalvatix.webnovel.ui.component.dialog.popup.RandomPopupDialog;
import kr.co.dalvatix.webnovel.ui.component.dialog.popup.RandomPopupDialogListener;
import kr.co.dalvatix.webnovel.util.BPUtil;

public class RandomPopupHandler implements Runnable {

    private String TAG = RandomPopupHandler.class.getName();

    private Activity activity;
    private Context context;

    private List<MainPopupData> arrayPopupData;
    /**
     * Key of the popup being shown; onDisablePopup reads it later, so it must name the shown item
     * by the time the dialog is created.
     */
    private String cookieKey = "";
    private int expireDay = 30;

    public RandomPopupHandler(Activity activity, Context context, List<MainPopupData> data) {
        this.activity = activity;
        this.context = context;
        this.arrayPopupData = data;
    }

    @Override
    public void run() {
        //서버 데이터
        callRandomPopup(arrayPopupData);
    }

    /**
     * Orders groups by ascending sort_group: groups with 2 and 1 compare as 1, so the group with 1
     * comes first.
     */
    static class PopupDataOrderComparator implements Comparator<MainPopupData> {
        @Override
        public int compare(MainPopupData order1, MainPopupData order2) {
            if (order1.getSort_group() > order2.getSort_group()) {
                return 1;
            } else if (order1.getSort_group() < order2.getSort_group()) {
                return -1;
            }
            return 0;
        }
    }

    private void startRandomPopupDialog(List<MainPopupItemData> arrayPopupItemData)  {

        if(arrayPopupItemData != null && arrayPopupItemData.size() > 0){

            BPLogManager.Companion.e(TAG, "popup items data size : " + arrayPopupItemData.size());

            Random random = new Random();
            // The bound is the list size, so podIdx is in 0..size-1; the size check above keeps
            // the bound positive, since nextInt(0) throws.
            int podIdx = random.nextInt(arrayPopupItemData.size());

            //배열얻기
            cookieKey = arrayPopupItemData.get(podIdx).getPopup_key();

            //키가 있고 쿠키가 없으면 노출 허용
            if(cookieKey != null && !TextUtils.isEmpty(cookieKey)
                    && !BPJavaUtil.isRandomCookieExist(context, cookieKey)){

                BPLogManager.Companion.e(TAG, "show popup data cookie key : " + cookieKey);

                MainPopupItemData showData = arrayPopupItemData.get(podIdx);

                // If the pick equals the last shown key, the first other item without a cookie is
                // shown instead; if every other item has a cookie, podIdx stays the same and the
                // same popup is shown again.
                if(isShowedPopup(cookieKey)){//노출된 적이 있으면 돌려주면서 새로운 바너 노출.

                    for(int i=0; i < arrayPopupItemData.size(); i++){
                        if(i != podIdx){
                            //배열얻기
                            String cookieKey 	= arrayPopupItemData.get(i).getPopup_key();
                            if(!BPJavaUtil.isRandomCookieExist(context, cookieKey)){//쿠키가 없으면
                                podIdx = i;
                                break;
                            }
                        }
                    }
                    // Reassigns the field so the listener acts on the item actually shown; the
                    // loop variables named cookieKey are locals and leave the field untouched.
                    cookieKey = arrayPopupItemData.get(podIdx).getPopup_key();
                    BPLogManager.Companion.e(TAG, "is not showed popup cookie!! start show : " + cookieKey);
                    BPLogManager.Companion.e(TAG, "show popup image url : " + showData.getImage());
                    showPopupDialog(arrayPopupItemData.get(podIdx));
                } else {//해당배너에 대해 최초 노출

                    BPLogManager.Companion.e(TAG, "is not showed popup cookie!! start show : " + cookieKey);
                    BPLogManager.Companion.e(TAG, "show popup image url : " + showData.getImage());
                    showPopupDialog(showData);
                }

                int cookieNum = 0;
                for(int i=0; i < arrayPopupItemData.size(); i++){
                    //배열얻기
                    String cookieKey 	= arrayPopupItemData.get(i).getPopup_key();
                    if(BPJavaUtil.isRandomCookieExist(context, cookieKey)){//쿠키가 있으면
                        cookieNum++;
                    }
                }

                // Saves the shown key only while at least two items lack a cookie: with 3 items
                // and 1 cookie, 1 < 2 and the key is saved; with 2 cookies the shown item is the
                // only one left, so nothing is saved.
                if(cookieNum < arrayPopupItemData.size() - 1){//이것들 전부 다 본 경우에는 저장을 하지 않는다.

                    BPLogManager.Companion.e(TAG, "save showed popup key!!!");
                    BPLogManager.Companion.e(TAG, "closed Popup Count : " + cookieNum);
                    BPLogManager.Companion.e(TAG, "popupItemsData size : " + arrayPopupItemData.size());

                    BPEncryptedPreferences.Companion.getInstance(context).setEncryptString("pref_random_popup_showed", cookieKey);

                }

            } else {

                if(arrayPopupItemData.size() > 0){
                    BPLogManager.Companion.e(TAG, "remove closed popupItemData podIdx : " + podIdx);
                    BPLogManager.Companion.e(TAG, "remove closed popup Item cookie key : " + cookieKey);

                    // Removes the unshowable item from the given list and retries; each call
                    // shrinks the list by one, so the recursion ends at a showable item or an
                    // empty list.
                    arrayPopupItemData.remove(podIdx);
                    startRandomPopupDialog(arrayPopupItemData);
                }
            }
        } else{
            // Reached once recursion has emptied the item list: the first group is removed from
            // the handler's list and selection restarts on the remaining groups.
            if(arrayPopupData.size() > 0){

                arrayPopupData.remove(0);
                callRandomPopup(arrayPopupData);
            }
        }
    }

    private boolean isShowedPopup(String cookieKey) {
        String pref_value = BPEncryptedPreferences.Companion.getInstance(context).getEncryptString("pref_random_popup_showed", "");
        return TextUtils.equals(cookieKey, pref_value);
    }

    //랜덤 팝업 관련
    private void showPopupDialog(final MainPopupItemData data){

        try {

            // Any exception from building or showing the dialog is swallowed, so no popup appears
            // and nothing is recorded.
            new RandomPopupDialog.RandomPopupDialogBuilder(context)
                    .setRandomPopupData(data)
                    .setRandomPopupDialogListener(new RandomPopupDialogListener() {
                        @Override
                        public void onDisablePopup() {

                            try {
                                // Disabling sets a 30-day cookie for the key, so later runs skip
                                // this item, and also records it as the last shown.
                                BPJavaUtil.setCookie(context, cookieKey, expireDay);
                            } catch(NumberFormatException e) {
                                BPJavaUtil.setCookie(context, cookieKey);
                            }
                            BPEncryptedPreferences.Companion.getInstance(context).setEncryptString("pref_random_popup_showed", cookieKey);
                        }

                        @Override
                        public void onClosePopup() {

                            // A plain close only sets a flag in the unencrypted preferences; no
                            // cookie is set, so the item stays eligible.
                            BPSPreferences.Companion.getInstance(context).setBoolean("pref_random_popup_main_showed", true);
                        }
                    }).create().show();
        } catch(Exception e) {

        }
    }

    private void callRandomPopup(List<MainPopupData> arrayPopupData){

        //랜덤팝업을 띄우기에 참조할 액티비티가 없는 경우 종료.
        if(activity != null){

            // Nothing happens for a null or empty group list, or when the chosen group has no
            // items.
            if(arrayPopupData != null && arrayPopupData.size() > 0){
                MainPopupData popupData = getPriorityPopupData(arrayPopupData);
                if(popupData != null && popupData.getData().size() > 0){
                    startRandomPopupDialog(popupData.getData());
                }
            }
        }
    }

    private MainPopupData getPriorityPopupData(List<MainPopupData> arrayPopupData){

        try {
            // A single group needs no reordering. With more, the first entry of the list from
            // BPUtil.getRandomPopupSortData is used, and if that call throws, the first entry of
            // the list as given is returned.
            if(arrayPopupData.size() > 1){
                arrayPopupData = BPUtil.INSTANCE.getRandomPopupSortData(arrayPopupData);
            }

            return arrayPopupData.get(0);

        } catch(Exception e){
            return arrayPopupData.get(0);
        }
    }
}
