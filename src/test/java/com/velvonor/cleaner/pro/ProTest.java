package com.velvonor.cleaner.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.velvonor.cleaner.R;
import com.velvonor.cleaner.TestSupport;
import com.velvonor.cleaner.biz.home.MainActivity;
import com.velvonor.cleaner.storage.CleanerPref;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import pro.ProManager;
import pro.ProStateListener;

/** The Pro pages: unpaid they offer no product and keep the user free; a purchase makes Pro. */
@RunWith(RobolectricTestRunner.class)
public class ProTest {

  @Rule public TemporaryFolder sdcard = new TemporaryFolder();

  private final List<Boolean> heard = new ArrayList<>();
  private final List<ActivityController<?>> opened = new ArrayList<>();
  private final ProStateListener listener = heard::add;

  @Before
  public void freshInstall() throws Exception {
    TestSupport.freshInstall(sdcard.getRoot());
    // the app's start in this process posted work (theme refreshes that recreate every open
    // screen, heard through the previous tests' apps): let it run before any screen opens
    idle();
    unpaid();
    ProManager.instance.addListener(listener);
  }

  @After
  public void closeAll() {
    // a page left alive would be recreated into the next test
    for (ActivityController<?> c : opened) {
      if (!c.get().isDestroyed()) c.pause().stop().destroy();
    }
    unpaid();
  }

  private void unpaid() {
    // ProManager lives as long as the process: no purchase, no Pro record, a new billing client
    ProManager.instance.removeListener(listener);
    BillingClient.setTestPurchases(null);
    BillingClient.setTestProducts(null);
    ProManager.instance.billing.client = null;
    ProManager.instance.billing.skuMap.clear();
    ProManager.instance.getPrefs().edit().clear().commit();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  private static Purchase purchase(String sku, String type, int state) throws Exception {
    return new Purchase("{\"productId\":\"" + sku + "\",\"type\":\"" + type
        + "\",\"purchaseToken\":\"token-" + sku + "\",\"purchaseState\":" + state
        + ",\"autoRenewing\":true}");
  }

  private <T extends android.app.Activity> ActivityController<T> open(Class<T> page, String source) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), page);
    if (source != null) intent.putExtra("source", source);
    return open(page, intent);
  }

  private <T extends android.app.Activity> ActivityController<T> open(Class<T> page, Intent intent) {
    ActivityController<T> c = Robolectric.buildActivity(page, intent).setup();
    opened.add(c);
    idle();
    return c;
  }

  @Test
  public void insertProPageUnpaid() {
    InsertProActivity page = open(InsertProActivity.class, (String) null).get();
    assertEquals(1, CleanerPref.INSTANCE.getTodayInsertProShowCount());
    // billing answers unavailable: no price, the spinner stops and says so
    assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());
    assertEquals(page.getString(R.string.query_sku_failed),
        ((TextView) page.findViewById(R.id.freetry_price)).getText().toString());
    assertNull(page.purchaseHelper);

    // buying without a product does nothing; restoring finds nothing; back is ignored
    page.findViewById(R.id.btn_freetry).performClick();
    idle();
    page.findViewById(R.id.restore).performClick();
    idle();
    assertEquals(page.getString(R.string.no_purchase_history_found), ShadowToast.getTextOfLatestToast());
    page.onBackPressed();
    assertFalse(page.isFinishing());
    assertFalse(ProManager.instance.isPro());
    assertTrue(heard.isEmpty());

    // "more plans" leads to the full Pro page
    page.findViewById(R.id.more_plan).performClick();
    Intent next = nextStarted();
    assertEquals(ProActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("morePlan", next.getStringExtra("source"));
    assertTrue(page.isFinishing());
  }

  @Test
  public void proPageUnpaid() {
    ProActivity page = open(ProActivity.class, "home_toolbar").get();
    assertEquals(page.getString(R.string.upgrade_to_pro_version),
        ((TextView) page.findViewById(R.id.title)).getText().toString());
    assertEquals(View.VISIBLE, page.findViewById(R.id.btn_start_trial).getVisibility());
    assertEquals(View.VISIBLE, page.findViewById(R.id.restore).getVisibility());
    // no product could be had: none is offered, so none is selected and buying does nothing
    SkusContainerView skus = page.findViewById(R.id.skus_container);
    assertEquals(0, skus.getChildCount());
    assertNull(skus.getSelectedSku());
    page.findViewById(R.id.btn_start_trial).performClick();
    idle();
    page.findViewById(R.id.restore).performClick();
    idle();
    assertEquals(page.getString(R.string.no_purchase_history_found), ShadowToast.getTextOfLatestToast());
    assertFalse(ProManager.instance.isPro());

    // the first back offers the retain dialog (without a price); "no thanks" leaves
    page.onBackPressed();
    idle();
    Dialog retain = ShadowDialog.getLatestDialog();
    assertTrue(retain.isShowing());
    assertEquals(page.getString(R.string.query_sku_failed),
        ((TextView) retain.findViewById(R.id.freetry_price)).getText().toString());
    assertFalse(page.isFinishing());
    retain.findViewById(R.id.no_thanks).performClick();
    assertFalse(retain.isShowing());
    assertTrue(page.isFinishing());
    // it is offered only once: on the next visit back leaves at once
    ProActivity again = open(ProActivity.class, "drawer").get();
    again.onBackPressed();
    assertTrue(again.isFinishing());
    assertTrue(heard.isEmpty());
  }

  @Test
  public void restoredSubscriptionMakesPro() throws Exception {
    // the home screen is open behind (not from the splash: no offer page of its own)
    MainActivity home = open(MainActivity.class, (String) null).get();
    assertEquals(View.VISIBLE, home.findViewById(R.id.btn_pro).getVisibility());
    while (nextStarted() != null) {}
    BillingClient.setTestPurchases(
        Arrays.asList(purchase("cleaner_pro_yearly", "subs", 1)));
    ActivityController<InsertProActivity> insert = open(InsertProActivity.class, (String) null);
    assertFalse(ProManager.instance.isPro());
    insert.get().findViewById(R.id.restore).performClick();
    idle();
    assertTrue(ProManager.instance.isPro());
    assertEquals(Arrays.asList(true), heard);
    assertEquals(View.GONE, home.findViewById(R.id.btn_pro).getVisibility());
    // the offer page hands over to the Pro page
    Intent next = nextStarted();
    assertEquals(ProActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("insertProSuc", next.getStringExtra("source"));
    assertTrue(insert.get().isFinishing());

    ProActivity page = open(ProActivity.class, next).get();
    assertEquals(page.getString(R.string.unlocked_pro),
        ((TextView) page.findViewById(R.id.title)).getText().toString());
    assertEquals(View.GONE, page.findViewById(R.id.btn_start_trial).getVisibility());
    // a subscriber can cancel on Play
    page.findViewById(R.id.cancel_sub).performClick();
    Intent cancel = nextStarted();
    assertEquals(Intent.ACTION_VIEW, cancel.getAction());
    assertTrue(cancel.getDataString().contains("sku=cleaner_pro_yearly"));
    // Pro leaves at once: no retain dialog on back, and the offer page is not shown or counted
    page.onBackPressed();
    assertTrue(page.isFinishing());
    int shows = CleanerPref.INSTANCE.getTodayInsertProShowCount();
    assertTrue(open(InsertProActivity.class, (String) null).get().isFinishing());
    assertEquals(shows, CleanerPref.INSTANCE.getTodayInsertProShowCount());
  }

  @Test
  public void purchaseGoesThroughTheClient() throws Exception {
    // a product that Play offers (set by this test) is queried and priced on the offer page
    BillingClient.setTestProducts(Arrays.asList(new SkuDetails(
        "{\"productId\":\"cleaner_pro\",\"type\":\"inapp\",\"price\":\"$4.99\"}")));
    InsertProActivity page = open(InsertProActivity.class, (String) null).get();
    assertNotNull(page.purchaseHelper);
    assertEquals("cleaner_pro", page.purchaseHelper.skuId);
    assertFalse(page.getString(R.string.query_sku_failed).equals(
        ((TextView) page.findViewById(R.id.freetry_price)).getText().toString()));
    // the flow ends without a payment: canceled, no Pro
    page.findViewById(R.id.btn_freetry).performClick();
    idle();
    assertEquals(page.getString(R.string.canceled), ShadowToast.getTextOfLatestToast());
    // a pending payment is no Pro either
    BillingClient.setTestPurchases(Arrays.asList(purchase("cleaner_pro", "inapp", 4)));
    page.findViewById(R.id.btn_freetry).performClick();
    idle();
    assertEquals(page.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
    assertFalse(ProManager.instance.isPro());
    // paid: the purchase listener's answer makes Pro (what the buy button runs once its restore
    // found nothing; here the restore would find the purchase itself)
    BillingClient.setTestPurchases(Arrays.asList(purchase("cleaner_pro", "inapp", 1)));
    new app.runnables.DispatchRunnable(6, page, page.purchaseHelper).run();
    idle();
    assertEquals(page.getString(R.string.pay_suc_actived_pro), ShadowToast.getTextOfLatestToast());
    assertTrue(ProManager.instance.isPro());
    assertEquals(Arrays.asList(true), heard);
  }

  @Test
  public void proCheckHolds() throws Exception {
    ProActivity page = open(ProActivity.class, "drawer").get();
    // a pending payment and a product that is not Pro give no Pro
    BillingClient.setTestPurchases(Arrays.asList(
        purchase("cleaner_pro", "inapp", 4), purchase("some_other_product", "inapp", 1)));
    page.findViewById(R.id.restore).performClick();
    idle();
    assertFalse(ProManager.instance.isPro());
    assertEquals(page.getString(R.string.no_purchase_history_found), ShadowToast.getTextOfLatestToast());
    assertTrue(heard.isEmpty());

    // the paid one-time product is Pro, with no subscription to cancel
    BillingClient.setTestPurchases(Arrays.asList(purchase("cleaner_pro", "inapp", 1)));
    page.findViewById(R.id.restore).performClick();
    idle();
    assertTrue(ProManager.instance.isPro());
    assertEquals(page.getString(R.string.unlocked_pro),
        ((TextView) page.findViewById(R.id.title)).getText().toString());
    assertNull(page.findViewById(R.id.cancel_sub));

    // once Play no longer reports it, Pro ends and the page offers it again
    BillingClient.setTestPurchases(null);
    page.findViewById(R.id.restore).performClick();
    idle();
    assertFalse(ProManager.instance.isPro());
    assertEquals(Arrays.asList(true, false), heard);
    assertEquals(page.getString(R.string.upgrade_to_pro_version),
        ((TextView) page.findViewById(R.id.title)).getText().toString());
    assertEquals(View.VISIBLE, page.findViewById(R.id.btn_start_trial).getVisibility());
  }
}
