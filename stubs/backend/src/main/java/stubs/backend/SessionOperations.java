// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.backend.BackendState.DeviceOrder;
import stubs.backend.BackendState.User;
import stubs.backend.Operation.Call;
import stubs.backend.Operation.Reply;

/**
 * Login by user id and password with device binding (an unknown device gets an OTP by SMS),
 * the device OTP step, and the password calls of the third backend (forgot, change).
 */
final class SessionOperations {
    /** Setting with the salt of the login checksum (LoginUseCase); unset means not checked. */
    static final String CHECKSUM_SALT = "login.checksum.salt";
    private static final int MAX_OTP_ATTEMPTS = 3;

    private SessionOperations() {
    }

    static void register(BackendServer.Routes routes) {
        routes.api("login", "checkUserLogin", SessionOperations::checkUserLogin);
        routes.api("login", "verifyUserLogin", SessionOperations::verifyUserLogin);
        routes.api("login", "resendLoginOtp", SessionOperations::resendLoginOtp);
        routes.retaila("forgotpassword", SessionOperations::forgotPassword);
        routes.retaila("changepassword", SessionOperations::changePassword);
    }

    static Reply checkUserLogin(Call call) {
        String userName = call.arg("username");
        String password = call.arg("password");
        if (!"SEND".equals(call.arg("action"))) return Reply.fail("Unsupported login action");
        if (userName == null || password == null) return Reply.fail("User id and password are required");
        if (!checksumValid(call, userName.trim(), password.trim())) return Reply.fail("Invalid request checksum");
        User user = call.state.user(userName);
        if (user == null || !user.password.equals(password.trim())) return Reply.fail("Invalid user id or password");
        if (user.passwordExpired) {
            return Reply.of("1011", "Your password has expired. Please set a new password.", new LinkedHashMap<>());
        }
        String device = String.valueOf(call.arg("deviceimei"));
        Integer deviceId = user.devices.get(device);
        if (deviceId == null) {
            DeviceOrder order = call.state.newDeviceOrder(user, device);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderid", order.orderId);
            data.put("deviceid", order.deviceId);
            return Reply.of("2007", "OTP sent to your registered mobile number " + BackendState.masked(user.mobile), data);
        }
        return loggedIn(call, user, deviceId);
    }

    static Reply verifyUserLogin(Call call) {
        if (!"VERIFY".equals(call.arg("action"))) return Reply.fail("Unsupported OTP action");
        DeviceOrder order = call.state.orders.get(String.valueOf(call.arg("orderid")));
        if (order == null) return Reply.fail("OTP request not found. Please login again.");
        Long deviceId = call.query.number("deviceid");
        if (deviceId == null || deviceId != order.deviceId) return Reply.fail("Invalid device");
        if (!order.otp.equals(call.arg("otp"))) {
            if (++order.attempts >= MAX_OTP_ATTEMPTS) {
                call.state.orders.remove(order.orderId);
                return Reply.fail("Too many wrong OTPs. Please login again.");
            }
            return Reply.fail("Invalid OTP");
        }
        call.state.orders.remove(order.orderId);
        order.user.devices.put(order.device, order.deviceId);
        return loggedIn(call, order.user, order.deviceId);
    }

    static Reply resendLoginOtp(Call call) {
        if (!"RESEND".equals(call.arg("action"))) return Reply.fail("Unsupported OTP action");
        DeviceOrder order = call.state.orders.get(String.valueOf(call.arg("orderid")));
        if (order == null) return Reply.fail("OTP request not found. Please login again.");
        order.attempts = 0;
        call.state.sendOtp(order);
        return Reply.ok("OTP resent to your registered mobile number " + BackendState.masked(order.user.mobile),
                new LinkedHashMap<>());
    }

    static Reply forgotPassword(Call call) {
        User user = call.state.user(call.arg("username"));
        String mobile = call.arg("mobile");
        if (user == null || mobile == null || !user.mobile.equals(mobile.trim())) {
            return Reply.error(500, "User id and mobile number do not match our records");
        }
        String temporary = BackendState.randomText(6) + (100 + LocalDate.now().getDayOfYear() % 900);
        user.password = temporary;
        user.passwordExpired = true;
        call.state.sessions.values().removeIf(u -> u == user);
        call.state.send(user.mobile, "Your temporary password is " + temporary + ". Please change it at your next login.");
        return Reply.ok("A temporary password has been sent to your registered mobile number "
                + BackendState.masked(user.mobile), new LinkedHashMap<>());
    }

    private static String base64(String value) {
        return value == null ? null : new String(java.util.Base64.getDecoder().decode(value.trim()), java.nio.charset.StandardCharsets.UTF_8);
    }

    static Reply changePassword(Call call) {
        User user = call.state.user(call.arg("userid"));
        // The app sends the three passwords Base64-encoded.
        String oldPassword = base64(call.arg("oldPassword"));
        String newPassword = base64(call.arg("newPassword"));
        if (user == null) return Reply.error(500, "Invalid user id");
        if (oldPassword == null || !user.password.equals(oldPassword.trim())) {
            return Reply.error(500, "Current password is incorrect");
        }
        if (newPassword == null || newPassword.trim().length() < 6) {
            return Reply.error(500, "New password must have at least 6 characters");
        }
        if (!newPassword.equals(base64(call.arg("confirmNewPassword")))) {
            return Reply.error(500, "New password and confirm password do not match");
        }
        if (newPassword.trim().equals(user.password)) {
            return Reply.error(500, "New password must differ from the current password");
        }
        user.password = newPassword.trim();
        user.passwordExpired = false;
        call.state.sessions.values().removeIf(u -> u == user);
        return Reply.ok("Password changed successfully. Please login with your new password.", new LinkedHashMap<>());
    }

    private static Reply loggedIn(Call call, User user, int deviceId) {
        Map<String, Object> credentials = new LinkedHashMap<>();
        credentials.put("allow_new_pin", !user.pinSet);
        credentials.put("mer_name", user.merchantName);
        credentials.put("mid", user.mid);
        credentials.put("mobile", user.mobile);
        credentials.put("pinExpired", false);
        credentials.put("token", call.state.openSession(user));
        credentials.put("user_id", user.userId);
        credentials.put("user_type", user.userType);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderid", "");
        data.put("deviceid", deviceId);
        data.put("data", credentials);
        return Reply.ok("Login successful", data);
    }

    /** md5(salt~user~password~yyyyMMdd), today or yesterday (a login sent around midnight). */
    private static boolean checksumValid(Call call, String userName, String password) {
        String salt = BackendServer.setting(CHECKSUM_SALT);
        if (salt.isEmpty()) return true;
        String given = call.arg("checksum");
        LocalDate today = LocalDate.now();
        for (LocalDate day : new LocalDate[]{today, today.minusDays(1)}) {
            String date = day.format(DateTimeFormatter.BASIC_ISO_DATE);
            if (md5(salt + "~" + userName + "~" + password + "~" + date).equals(given)) return true;
        }
        return false;
    }

    private static String md5(String text) {
        return Values.hex("MD5", text);
    }
}
