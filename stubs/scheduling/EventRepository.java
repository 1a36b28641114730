// Stand-in for Google datatransport's internals (renamed), a service that cannot be had here: the uploader's collaborators.
package scheduling;

public class EventRepository {
    public Object scheduler = new UploadScheduler();
}
