package connectivity;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

/** Answers the connectivity channel's "check" with the kinds of the active network. */
public class ConnectivityChecker {
    public final ConnectivityManager manager;

    public ConnectivityChecker(ConnectivityManager manager) {
        this.manager = manager;
    }

    /** Each transport of the network by name; "other" for an internet network of no known transport, else "none". */
    public static List<String> describe(NetworkCapabilities capabilities) {
        List<String> types = new ArrayList<>();
        if (capabilities == null) {
            types.add("none");
            return types;
        }
        int[] transports = {NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_ETHERNET,
                NetworkCapabilities.TRANSPORT_VPN, NetworkCapabilities.TRANSPORT_CELLULAR,
                NetworkCapabilities.TRANSPORT_BLUETOOTH};
        String[] names = {"wifi", "ethernet", "vpn", "mobile", "bluetooth"};
        for (int i = 0; i < transports.length; i++) {
            if (capabilities.hasTransport(transports[i])) {
                types.add(names[i]);
            }
        }
        if (types.isEmpty()) {
            types.add(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ? "other" : "none");
        }
        return types;
    }
}
