package androidx.recyclerview.widget;

/**
 * An adapter of the app's lists, whose rows are l1_2 holders.
 */
public abstract class m0_2 extends RecyclerView.Adapter<l1_2> {
}
