// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendState.User;
import stubs.backend.Operation.Call;
import stubs.backend.Operation.Reply;

/** The home screen: dashboard tiles and banners (v2Dashboard) and the wallet balances (getAllBalance). */
final class HomeOperations {

    private HomeOperations() {
    }

    static void register(BackendServer.Routes routes) {
        routes.api("dashboard", "v2Dashboard", HomeOperations::dashboard);
        routes.api("pointsbalance", "getAllBalance", HomeOperations::allBalance);
    }

    static Reply dashboard(Call call) {
        User user = call.sessionUser();
        GraphQuery q = call.query;
        Map<String, Object> data = new LinkedHashMap<>();
        if (q.flag("channelList")) {
            List<Object> groups = new ArrayList<>();
            int order = 1;
            for (Map.Entry<String, List<String>> group : BackendState.TILE_GROUPS.entrySet()) {
                List<Object> channels = new ArrayList<>();
                for (String key : group.getValue()) {
                    if (!user.services.contains(key)) continue;
                    String icon = call.baseUrl + "icons/" + key.toLowerCase() + ".png";
                    Map<String, Object> channel = new LinkedHashMap<>();
                    channel.put("order", order++);
                    channel.put("status", true);
                    channel.put("display_name", BackendState.SERVICE_NAMES.get(key));
                    channel.put("key", key);
                    channel.put("web_icon", icon);
                    channel.put("app_icon", icon);
                    channel.put("display_type", group.getKey().equals("Account") ? "MENU" : group.getKey().equals("Add Credit") ? "NONE" : "BOTH");
                    channels.add(channel);
                }
                if (channels.isEmpty()) continue;
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("title", group.getKey());
                g.put("channels", channels);
                groups.add(g);
            }
            data.put("channelData", groups);
        }
        String addedOn = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        if (q.flag("displayTypeMarquee")) {
            List<Object> banners = new ArrayList<>();
            for (String text : call.state.announcements) banners.add(banner(text, addedOn));
            data.put("displayTypeMarquee", banners);
        }
        if (q.flag("displayTypeNotice")) {
            List<Object> notices = new ArrayList<>();
            if (!user.pinSet) notices.add(banner("Set your transaction PIN to start transacting.", addedOn));
            data.put("displayTypeNotice", notices);
        }
        if (q.flag("getKyc")) {
            Map<String, Object> kyc = new LinkedHashMap<>();
            kyc.put("merchantType", user.userType);
            kyc.put("pendingEKyc", new ArrayList<>());
            data.put("getKyc", kyc);
        }
        return Reply.ok("Dashboard details", data);
    }

    static Reply allBalance(Call call) {
        User user = call.sessionUser();
        GraphQuery q = call.query;
        LocalDate today = LocalDate.now();
        YearMonth month = YearMonth.from(today);
        Map<String, Object> data = new LinkedHashMap<>();
        if (q.flag("getBalance")) data.put("getBalanceAmount", amount(user.balance()));
        if (q.flag("getTodaysBalance")) data.put("getTodaysBalanceAmount", amount(user.balanceOn(today)));
        if (q.flag("getMonthBalance")) data.put("getMonthBalanceAmount", amount(user.balanceIn(month, 0)));
        List<Object> other = new ArrayList<>();
        other.add(label("Credits this month", amount(user.balanceIn(month, 1))));
        other.add(label("Debits this month", amount(user.balanceIn(month, -1).negate())));
        data.put("getOtherBalanceAmount", other);
        return Reply.ok("Balance details", data);
    }

    private static Map<String, Object> banner(String text, String addedOn) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("messageText", text);
        b.put("addedon", addedOn);
        b.put("url", null);
        b.put("clickableFlag", false);
        return b;
    }

    private static Map<String, Object> label(String label, String value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("label", label);
        m.put("value", value);
        return m;
    }

    static String amount(BigDecimal value) {
        return value.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
