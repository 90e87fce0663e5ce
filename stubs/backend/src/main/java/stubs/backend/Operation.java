// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

/** One served operation: answers a call from the request and the stand-in's state. */
@FunctionalInterface
interface Operation {

    Reply handle(Call call);

    /** A decoded request. */
    final class Call {
        final String path;
        /** The GraphQL-like operation (main API), else null. */
        final GraphQuery query;
        /** The decrypted JSON body (onboarding and password APIs), else null. */
        final JsonObject body;
        final BackendState state;
        /** The "Authorization" header: the session token given at login. */
        final String token;
        /** Base URL of this server as the app reached it, for links in replies. */
        final String baseUrl;

        Call(String path, GraphQuery query, JsonObject body, BackendState state, String token, String baseUrl) {
            this.path = path;
            this.query = query;
            this.body = body;
            this.state = state;
            this.token = token;
            this.baseUrl = baseUrl;
        }

        /** A main-API argument as text, or a body field for the JSON APIs; null when absent. */
        String arg(String name) {
            if (query != null) return query.string(name);
            JsonElement e = body == null ? null : body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /**
         * The user of the session named by the token. A call that also names the user (userid,
         * ma_user_id) must name the same one.
         */
        BackendState.User sessionUser() {
            BackendState.User user = state.session(token);
            if (user == null) throw new Refusal(Reply.fail("Session expired. Please login again."));
            Long userId = query == null ? null : query.number("userid");
            Long mid = query == null ? null : query.number("ma_user_id");
            if ((userId != null && userId != user.userId) || (mid != null && mid != user.mid)) {
                throw new Refusal(Reply.fail("Invalid user for this session"));
            }
            return user;
        }
    }

    /** An answer: status and action codes, message and the full reply record. */
    final class Reply {
        final int status;
        final String action;
        final String message;
        final Map<String, Object> data;

        Reply(int status, String action, String message, Map<String, Object> data) {
            this.status = status;
            this.action = action;
            this.message = message;
            this.data = data;
        }

        /** Success (action 1000); data also carries status, respcode, action_code and message. */
        static Reply ok(String message, Map<String, Object> data) {
            return of("1000", message, data);
        }

        /** A refused request (action 1001, FAIL). */
        static Reply fail(String message) {
            return of("1001", message, new LinkedHashMap<>());
        }

        static Reply of(String action, String message, Map<String, Object> data) {
            Map<String, Object> all = new LinkedHashMap<>();
            all.put("status", 200);
            all.put("respcode", Integer.parseInt(action));
            all.put("action_code", Integer.parseInt(action));
            all.put("message", message);
            all.putAll(data);
            return new Reply(200, action, message, all);
        }

        /** A failure reported by status code (e.g. 500) rather than by action. */
        static Reply error(int status, String message) {
            return new Reply(status, "000", message, null);
        }
    }

    /** Thrown by a check inside an operation to answer with the given reply. */
    final class Refusal extends RuntimeException {
        final Reply reply;

        Refusal(Reply reply) {
            super(reply.message, null, false, false);
            this.reply = reply;
        }
    }
}
