/*
 * Checks connectivity and queues uploads on the container's scheduler. upload parses the request
 * URL, turns the payload into bytes and posts an UploadTask with the headers and callback. A URL
 * that fails to parse is logged as an error and nothing is queued.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class NetworkUploader extends ServiceComponent {

    public final int limit;

    public NetworkUploader(ComponentHost host, int i) {
        super(host);
        this.limit = i;
    }

    private final void unusedHook() {}

    private final void otherUnusedHook() {}

    @Override
    public final void onInitialize() {
        int i = this.limit;

    }

    /**
     * Returns false when the connectivity service is missing, when reading the active network
     * throws SecurityException, or when no connected network exists.
     */
    public boolean isNetworkAvailable(){
        ensureInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager) ((ServiceContainer)this.service).context.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        if(connectivityManager != null){
            try{
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch(SecurityException ignore){

            }
        }
        if(networkInfo != null&&networkInfo.isConnected()){
            return true;
        }else{
            return false;
        }
    }



    public void upload(String appId, UploadRequest request, UploadPayload outStream, UploadCallback callback){
        String dest = request.url;

        ServiceContainer container = (ServiceContainer)this.service;
        ensureReady();
        ensureInitialized();
        try
        {
            // Parsing through URI first means bad syntax raises URISyntaxException, while a
            // relative or unhandled address raises IllegalArgumentException or
            // MalformedURLException; the catch below handles all three.
            URL url = new URI(dest).toURL();
            this.owner.prepare();
            // The payload is turned into a byte array before posting, and the task receives that
            // array.
            byte[] byteArr = outStream.toByteArray();

            TaskScheduler scheduler = container.scheduler;
            ServiceContainer.ensureCreated(scheduler);
            Map headers = request.headers;
            // Missing headers become an empty map, so the task never receives null.
            if(headers == null)
            {
                headers = Collections.emptyMap();
            }
            scheduler.post(new UploadTask(this, appId, url, byteArr, headers, callback));
        } catch(IllegalArgumentException | MalformedURLException | URISyntaxException uriExc) {
            EventLogger logger = container.logger; ServiceContainer.ensureCreated(logger);
            logger.error.log(EventLogger.formatAppId(appId), "Failed to parse URL. Not uploading MeasurementBatch. appId", dest);
        }
    }
}
