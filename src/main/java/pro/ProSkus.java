package pro;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The Play product ids of Pro. PRO_SKUS is the one-time purchase; SUB_SKUS are the subscriptions
 * offered on the Pro page; ALL_SUB_SKUS also holds the older subscriptions a user may still have.
 */
public final class ProSkus {
    public static final List<String> PRO_SKUS = Collections.singletonList("cleaner_pro");
    public static final List<String> SUB_SKUS = Collections.unmodifiableList(Arrays.asList(
            "cleaner_pro_monthly", "cleaner_pro_yearly"));
    public static final List<String> ALL_SUB_SKUS = Collections.unmodifiableList(Arrays.asList(
            "cleaner_pro_monthly", "cleaner_pro_yearly", "cleaner_pro_quarterly"));

    private ProSkus() {
    }
}
