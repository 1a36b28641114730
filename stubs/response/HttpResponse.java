// Stand-in for Play billing's result holder: the response code (3, billing unavailable).
package response;

public class HttpResponse {
    public int code = 3;
}
