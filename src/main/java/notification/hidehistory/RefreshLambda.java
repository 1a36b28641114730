/*
 * A zero-argument callback that drives NotificationHideFragment.loadHistory. Mode 0 calls
 * loadHistory(false), any other mode forces a refresh with loadHistory(true), and i returns
 * ed.f_2.a in every case.
 */
package notification.hidehistory;

public final class RefreshLambda extends od.f_2 implements nd.a_2 {
    public final int mode;
    public final NotificationHideFragment fragment;

    public RefreshLambda(NotificationHideFragment notificationHideFragment, int i) {
        super(0);
        this.mode = i;
        this.fragment = notificationHideFragment;
    }

    @Override
    public final Object i() {
        int i = this.mode;
        NotificationHideFragment fragment = this.fragment;
        ed.f_2 unit = ed.f_2.a;
        // The outer and inner switches test the same value, so the outer case only picks which
        // copy runs. Mode 1, for example, goes to the outer default, then the inner default, and
        // calls loadHistory(true).
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        int i2 = NotificationHideFragment.REQUEST_CODE;
                        fragment.loadHistory(false);
                        break;
                    default:
                        int i3 = NotificationHideFragment.REQUEST_CODE;
                        fragment.loadHistory(true);
                        break;
                }
                return unit;
            default:
                switch (i) {
                    case 0:
                        int i4 = NotificationHideFragment.REQUEST_CODE;
                        fragment.loadHistory(false);
                        break;
                    default:
                        int i5 = NotificationHideFragment.REQUEST_CODE;
                        fragment.loadHistory(true);
                        break;
                }
                return unit;
        }
    }
}
