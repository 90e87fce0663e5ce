// Part of the stand-in for the app's backend (stubs/backend, see BackendServer), for tests and the start command.
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One operation of the app's GraphQL-like request text, as built by Payload.processRequest:
 * {@code mutation{fn(arg:"v",n:1,e: ENUM){field,sub{x}}}} or {@code {fn(...){...}}}. Argument
 * values are strings, numbers, booleans, null (also an empty value), bare enum names (kept as strings), lists and
 * objects. The selection set is kept as a tree and {@link #project} cuts a reply down to it.
 */
final class GraphQuery {
    final boolean mutation;
    final String function;
    final Map<String, Object> args;
    /** Requested fields: name to sub-selection (null for a leaf); null when none was given. */
    final Map<String, Map<String, ?>> selection;

    private final String text;
    private int pos;

    private GraphQuery(String text) {
        this.text = text;
        skip();
        boolean isMutation = false;
        if (text.startsWith("mutation", pos)) {
            isMutation = true;
            pos += "mutation".length();
            skip();
        }
        mutation = isMutation;
        expect('{');
        function = name();
        skip();
        args = peek('(') ? arguments() : new LinkedHashMap<>();
        skip();
        selection = peek('{') ? selectionSet() : null;
        skip();
        expect('}');
    }

    static GraphQuery parse(String text) {
        return new GraphQuery(text);
    }

    String string(String name) {
        Object v = args.get(name);
        return v == null ? null : v instanceof Double ? number(name).toString() : v.toString();
    }

    Long number(String name) {
        Object v = args.get(name);
        if (v instanceof Double) return Math.round((Double) v);
        if (v instanceof String) {
            try {
                return Long.parseLong(((String) v).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    boolean flag(String name) {
        return Boolean.TRUE.equals(args.get(name));
    }

    /** The reply value cut down to the requested fields (all of it when nothing was requested). */
    Object project(Object value) {
        return project(value, selection);
    }

    @SuppressWarnings("unchecked")
    private static Object project(Object value, Map<String, ? extends Map<String, ?>> fields) {
        if (fields == null) return value;
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<Object>) value) out.add(project(item, fields));
            return out;
        }
        if (!(value instanceof Map)) return value;
        Map<String, Object> source = (Map<String, Object>) value;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, ? extends Map<String, ?>> f : fields.entrySet()) {
            if (source.containsKey(f.getKey())) {
                out.put(f.getKey(), project(source.get(f.getKey()), (Map<String, Map<String, ?>>) f.getValue()));
            }
        }
        return out;
    }

    private Map<String, Map<String, ?>> selectionSet() {
        expect('{');
        Map<String, Map<String, ?>> fields = new LinkedHashMap<>();
        while (true) {
            skipSeparators();
            if (peek('}')) {
                pos++;
                return fields;
            }
            String field = name();
            skip();
            if (peek('(')) arguments();
            skip();
            fields.put(field, peek('{') ? selectionSet() : null);
        }
    }

    private Map<String, Object> arguments() {
        expect('(');
        return entries(')');
    }

    /** The "name: value" pairs up to the closing character, read past it. */
    private Map<String, Object> entries(char close) {
        Map<String, Object> out = new LinkedHashMap<>();
        while (true) {
            skipSeparators();
            if (peek(close)) {
                pos++;
                return out;
            }
            String key = name();
            skip();
            expect(':');
            out.put(key, value());
        }
    }

    private Object value() {
        skip();
        char c = current();
        if (c == ',' || c == ')' || c == '}' || c == ']') return null; // an empty value, as in amount:,
        if (c == '"') return quoted();
        if (c == '[') {
            pos++;
            List<Object> list = new ArrayList<>();
            while (true) {
                skipSeparators();
                if (peek(']')) {
                    pos++;
                    return list;
                }
                list.add(value());
            }
        }
        if (c == '{') {
            pos++;
            return entries('}');
        }
        if (c == '-' || Character.isDigit(c)) {
            int start = pos++;
            while (pos < text.length() && "0123456789.eE+-".indexOf(text.charAt(pos)) >= 0) pos++;
            return Double.parseDouble(text.substring(start, pos));
        }
        String word = name();
        switch (word) {
            case "true":
                return Boolean.TRUE;
            case "false":
                return Boolean.FALSE;
            case "null":
                return null;
            default:
                return word;
        }
    }

    private String quoted() {
        expect('"');
        StringBuilder sb = new StringBuilder();
        while (current() != '"') {
            char c = text.charAt(pos++);
            if (c == '\\') {
                char e = text.charAt(pos++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'u': sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16)); pos += 4; break;
                    default: sb.append(e);
                }
            } else {
                sb.append(c);
            }
        }
        pos++;
        return sb.toString();
    }

    private String name() {
        skip();
        int start = pos;
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_')) pos++;
        if (start == pos) throw error("name expected");
        return text.substring(start, pos);
    }

    private char current() {
        if (pos >= text.length()) throw error("unexpected end");
        return text.charAt(pos);
    }

    private boolean peek(char c) {
        return pos < text.length() && text.charAt(pos) == c;
    }

    private void expect(char c) {
        skip();
        if (!peek(c)) throw error("'" + c + "' expected");
        pos++;
    }

    private void skip() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }

    private void skipSeparators() {
        while (pos < text.length() && (Character.isWhitespace(text.charAt(pos)) || text.charAt(pos) == ',')) pos++;
    }

    private IllegalArgumentException error(String what) {
        return new IllegalArgumentException(what + " at " + pos + " in " + text);
    }
}
