package reports;

import sending.EventTransport;

/**
 * Sends crash reports through its event transport.
 */
public final class ReportSender {
    public final EventTransport transport;

    public ReportSender(EventTransport transport) {
        this.transport = transport;
    }
}
