package sdk.core.account.remote.http;

import i1pg5te5c.aVtcogoa5_2;
import i1pg5te5c.gp1iNiV;
import i1pg5te5c.iaei2Vs_2;
import i1pg5te5c.oegoa_2;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import sdk.app.core.host.StringDecoder;

public class HttpClientHolder {
    public static oegoa_2 client;
    public static iaei2Vs_2 clientWrapper;

    public static iaei2Vs_2 getClientWrapper() {
        if (clientWrapper == null) {
            clientWrapper = new iaei2Vs_2(new ThreadPoolExecutor(
                    0,                                  // core
                    3,                                  // max
                    10,                                 // keepalive
                    TimeUnit.SECONDS,                      // unit
                    new SynchronousQueue<Runnable>(),  // workQueue
                    i1pg5te5c.a5c2t.tio.aNgga(StringDecoder.decode(new byte[]{}, new byte[]{}), false)));
        }
        clientWrapper.oVot1pi(3);
        clientWrapper.galnonix(3);
        return clientWrapper;
    }

    public static gp1iNiV executeRequest(oegoa_2 client, aVtcogoa5_2 call) throws Exception {
        return client.Na2t25st(call).execute();
    }

    public static boolean hasExpectedHeader(gp1iNiV response) {
        final String value = response.Zennolor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (value != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(value));
    }

    public static oegoa_2 buildClient() {
        if (HttpClientHolder.client == null) {


            oegoa_2.Na2t25st builder = new oegoa_2.Na2t25st();
            builder.tttp5(getClientWrapper());
            builder.tgoV5ooie(getTimeoutSeconds(), TimeUnit.SECONDS);
            builder.is3eVi1o(20L, TimeUnit.SECONDS);
            builder.ce2252(20L, TimeUnit.SECONDS);
            builder.galnonix(true);
            builder.poeoie(true);
            HttpClientHolder.client = builder.tio();
        }
        return HttpClientHolder.client;
    }


    public static int getTimeoutSeconds() {

        return 15;
    }
}
