/*
 * Stand-in for the VPN engine's OpenVPN config parser (see vpn.connect.VpnProfile). parse reads the
 * config text: one option per line (words split on blanks), "#" and ";" comment lines, and inline
 * blocks "<tag>" ... "</tag>". buildProfile takes the server of the first "remote host [port]
 * [proto]" (port 1194 and the "proto" option, udp, by default), "auth-user-pass" and an inline
 * "<ca>". A config it can't use throws ParseException: an inline block without its end tag, no
 * "remote", a "remote" with no host or more than three words, a port that is no number.
 */
package vpn.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vpn.connect.VpnProfile;

public class ProfileParser {
    private final Map<String, List<List<String>>> options = new HashMap<>();

    public static class ParseException extends Exception {
        public ParseException(String message) {
            super(message);
        }
    }

    public void parse(Reader reader) throws IOException, ParseException {
        BufferedReader in = new BufferedReader(reader);
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                String tag = line.substring(1, line.length() - 1);
                StringBuilder body = new StringBuilder();
                String inner;
                while ((inner = in.readLine()) != null && !inner.trim().equals("</" + tag + ">")) {
                    body.append(inner).append('\n');
                }
                if (inner == null) {
                    throw new ParseException("No end tag </" + tag + "> for <" + tag + ">");
                }
                add(Arrays.asList(tag, body.toString()));
            } else {
                add(Arrays.asList(line.split("\\s+")));
            }
        }
    }

    private void add(List<String> words) {
        options.computeIfAbsent(words.get(0), k -> new ArrayList<>()).add(words.subList(1, words.size()));
    }

    private String first(String option, String defaultValue) {
        List<List<String>> all = options.get(option);
        return all == null || all.get(0).isEmpty() ? defaultValue : all.get(0).get(0);
    }

    public VpnProfile buildProfile() throws ParseException {
        List<List<String>> remotes = options.get("remote");
        if (remotes == null) {
            throw new ParseException("No remote in the config");
        }
        List<String> remote = remotes.get(0);
        if (remote.isEmpty() || remote.size() > 3) {
            throw new ParseException("Option remote has " + remote.size() + " parameters, expected 1 to 3");
        }
        VpnProfile profile = new VpnProfile();
        profile.serverName = remote.get(0);
        profile.serverPort = remote.size() > 1 ? remote.get(1) : "1194";
        try {
            Integer.parseInt(profile.serverPort);
        } catch (NumberFormatException e) {
            throw new ParseException("Bad port in remote: " + profile.serverPort);
        }
        String proto = remote.size() > 2 ? remote.get(2) : first("proto", "udp");
        profile.useUdp = proto.startsWith("udp");
        profile.authUserPass = options.containsKey("auth-user-pass");
        profile.caCert = first("ca", null);
        return profile;
    }
}
