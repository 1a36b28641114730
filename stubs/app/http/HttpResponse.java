// Stand-in for Firebase crash reporting internals (renamed), a service that cannot be had here: a settings response.
package app.http;

public class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
