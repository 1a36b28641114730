/*
 * Builds the app's shared services on request. Each static instance carries a selector, and create
 * switches on it to return a newly built object of the matching kind. Selectors 4, 5, 7 and 9 go
 * through createAppContext to an AppLister. Several branches read CleanerApp.instance, so it must
 * be set before create runs.
 */
package app.packages;

import android.content.Context;
import android.util.SparseArray;

import com.velvonor.cleaner.CleanerApp;
import com.velvonor.cleaner.storage.database.CleanerDataBase;

import app.apps.list.BatteryInfoViewModel;
import app.cleaner.apps.AppLister;
import app.cleaner.apps.IconCache;
import app.clean.ApkScanner;
import cache.CacheScanner;
import app.clean.JunkScanner;
import app.clean.ResidualScanner;
import app.clean.TrashScanner;
import app.graphics.ConnectionState;
import app.graphics.NetworkClient;
import app.support.TimeConverter;
import app.util2.Utils;
import app.util3.Intrinsics;
import batteryinfo.ChargingNotification;
import app.cleaner.misc2.PackageSizeQuery;

import functions.ValueFactory;

import lambdas.LambdaBase;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import database.DatabaseBuilder;

import migrations.DatabaseMigration;

/**
 * selector fixes what create builds, and each static instance holds one selector. Any value above
 * 12 yields PackageSizeQuery.
 */
public final class ServiceFactory extends LambdaBase implements ValueFactory {

    /**
     * Selectors 0 to 13, one per constant; appListerA to appListerD all yield an AppLister, and
     * appScope yields whatever c_2.a returns for the current time.
     */
    public static final ServiceFactory listManager = new ServiceFactory(0);
    public static final ServiceFactory sparseArray = new ServiceFactory(1);
    public static final ServiceFactory batteryInfo = new ServiceFactory(2);
    public static final ServiceFactory chargingNotification = new ServiceFactory(3);
    public static final ServiceFactory appListerA = new ServiceFactory(4);
    public static final ServiceFactory appListerB = new ServiceFactory(5);
    public static final ServiceFactory scanners = new ServiceFactory(6);

    public static final ServiceFactory appListerC = new ServiceFactory(7);
    public static final ServiceFactory iconCache = new ServiceFactory(8);
    public static final ServiceFactory appListerD = new ServiceFactory(9);
    public static final ServiceFactory appScope = new ServiceFactory(10);
    public static final ServiceFactory database = new ServiceFactory(11);
    public static final ServiceFactory network = new ServiceFactory(12);
    public static final ServiceFactory packageSizeQuery = new ServiceFactory(13);
    public final int selector;

    public ServiceFactory(int i) {
        super(0);
        this.selector = i;
    }

    @Override
    public final Object create() {
        // Every call builds a new object; nothing is cached here.
        switch (selector) {
            case 0:
                return new AppListManager();
            case 1:
                // A new, empty SparseArray on each call.
                return new SparseArray();
            case 2:
                CleanerApp app = CleanerApp.instance;
                Intrinsics.checkNotNull(app);
                // BatteryInfoViewModel and ChargingNotification get the CleanerApp instance
                // itself, not its application context.
                return new BatteryInfoViewModel(app);
            case 3:
                app = CleanerApp.instance;
                Intrinsics.checkNotNull(app);
                return new ChargingNotification(app);
            case 4:
                return createAppContext();
            case 5:
                return createAppContext();
            case 6:
                // Four scanners in a fixed order: cache, trash, APK, then residual.
                return Utils.listOf(new JunkScanner[]{new CacheScanner(), new TrashScanner(), new ApkScanner(), new ResidualScanner()});
            case 7:
                return createAppContext();
            case 8:
                return new IconCache();
            case 9:
                return createAppContext();
            case 10:
                // Passes the time of the call, so the result depends on when create runs.
                return com.bumptech.glide.c_2.a(System.currentTimeMillis());
            case 11:
                Context appInstance = CleanerApp.instance;
                Intrinsics.checkNotNull(appInstance);
                Context context = appInstance.getApplicationContext();
                // Targets the CleanerDataBase class under the name cleaner_database, using the
                // application context.
                DatabaseBuilder databaseBuilder = new DatabaseBuilder(context, CleanerDataBase.class, "cleaner_database");
                int[] migrationStartVersion = {1, 2};
                // Creates the version set only when it is absent, so versions the builder already
                // holds are kept. 1 and 2 are then added, and a duplicate is absorbed by the set.
                if (databaseBuilder.migrationVersions == null) {
                    databaseBuilder.migrationVersions = new HashSet<>(2);
                }
                int i = 0;
                while (i < 2) {
                    int version = migrationStartVersion[i];
                    databaseBuilder.migrationVersions.add(version);
                    ++i;
                }
                databaseBuilder.add(new DatabaseMigration());
                // The cast fixes the returned type to CleanerDataBase; a different built type
                // would throw ClassCastException.
                return (CleanerDataBase) databaseBuilder.build();
            case 12:
                var networkClient = new ConnectionState();
                TimeUnit unit = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(unit, "unit");
                // All three timeouts get the same value, computed by TimeConverter.toTimeout from
                // seconds.
                int timeout = TimeConverter.toTimeout(unit);
                networkClient.connectTimeout = timeout;
                networkClient.readTimeout = TimeConverter.toTimeout(unit);
                networkClient.writeTimeout = TimeConverter.toTimeout(unit);
                // ConnectionState carries the three timeouts into NetworkClient's constructor.
                return new NetworkClient(networkClient);
            default:
                // Reached by 13 and by any selector outside 0 to 12, negatives included.
                return new PackageSizeQuery();
        }
    }

    /**
     * Selectors 4, 5 and 9, and any other value besides 7, pass the application context to
     * AppLister; 7 passes the CleanerApp instance itself.
     */
    public final AppLister createAppContext() {
        switch (selector) {
            case 4:
                CleanerApp app = CleanerApp.instance;
                Intrinsics.checkNotNull(app);
                Context applicationContext = app.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "CleanerApp.get().applicationContext");
                return new AppLister(applicationContext);
            case 5:
                app = CleanerApp.instance;
                Intrinsics.checkNotNull(app);
                applicationContext = app.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "CleanerApp.get().applicationContext");
                return new AppLister(applicationContext);
            case 7:
                app = CleanerApp.instance;
                Intrinsics.checkNotNull(app);
                return new AppLister(app);
            default:
                app = CleanerApp.instance;
                Intrinsics.checkNotNull(app);
                applicationContext = app.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "CleanerApp.get().applicationContext");
                return new AppLister(applicationContext);
        }
    }
}
