package lib.account.core.net;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/** The account requests' name lookup: the system's resolver. */
public class DnsLookup implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // Throws UnknownHostException when the system cannot resolve the name.
        return Dns.SYSTEM.lookup(hostname);
    }
}
