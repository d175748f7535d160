/*
 * Starts the two stand-in servers of stubs/server on this machine: the IPTV provider
 * (ProviderServer) and the app's backend (BackendServer). Arguments: provider port, backend port
 * and data folder, defaulting to 18080, 18090 and stubs/server/data. It prints both base
 * addresses and the system properties that point the code's fixed hosts at them
 * (app.api.ApiClient.fixedUrl), and serves until killed. A provider address is typed in the app.
 */
package stubs.server;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Servers {

    private Servers() {
    }

    public static void main(String[] args) throws IOException {
        int providerPort = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        int backendPort = args.length > 1 ? Integer.parseInt(args[1]) : 18090;
        Path data = Path.of(args.length > 2 ? args[2] : "stubs/server/data");
        ProviderServer provider = new ProviderServer(providerPort, data);
        provider.start();
        BackendServer backend = new BackendServer(backendPort, data, provider.baseUrl());
        backend.start();
        System.out.println("provider " + provider.baseUrl());
        System.out.println("backend " + backend.baseUrl());
        for (Map.Entry<String, String> property : hostProperties(provider, backend).entrySet()) {
            System.out.println("-D" + property.getKey() + "=" + property.getValue());
        }
    }

    /**
     * The system properties that send the code's fixed hosts here: the default DNS to the provider,
     * the backend's hosts (API, free DNS, speed test file, terms page, pinned API host) to the
     * backend. A test running the servers in-process sets them with System.setProperty.
     */
    public static Map<String, String> hostProperties(ProviderServer provider, BackendServer backend) {
        Map<String, String> properties = new LinkedHashMap<>();
        for (String host : new String[]{"api.service.example", "files.example", "app.example", "api.streamhub.example"}) {
            properties.put("homeplayer.host." + host, backend.baseUrl());
        }
        properties.put("homeplayer.host.default-dns.example", provider.baseUrl());
        return properties;
    }
}
