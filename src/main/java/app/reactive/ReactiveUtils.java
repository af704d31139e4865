/*
 * Collects unrelated static helpers: resolving an RxJava scheduler from a Callable, building a
 * jsoup connection for a URL, plane distance between points, and range checks and class boxing for
 * Kotlin types. Others give a non-negative modulo, route errors to the thread's uncaught-exception
 * handler, find a node's parser and output settings, walk a node tree, check arguments and
 * normalize strings. No state is shared apart from the probe array that distance fills lazily. The
 * argument checks throw IllegalArgumentException, and parseUrl relies on one of them.
 */
package app.reactive;

import android.graphics.PointF;

import kotlin.reflect.KClass;

import io.reactivex.Scheduler;

import org.jacoco.agent.rt.internal_aeaf9ab.Offline;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.jsoup.Connection;
import org.jsoup.helper.HttpConnection;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

import org.jsoup.parser.Parser;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntRange;

public final class ReactiveUtils {
    /**
     * Fetched once through JaCoCo's offline agent on the first distance call, then reused; each
     * call sets entries 0 and 1.
     */
    public static transient boolean[] probesA;
    public static transient boolean[] probesB;

    /**
     * A null result throws NullPointerException inside the try, so it goes through wrapOrThrow
     * like any other failure. Runtime exceptions are rethrown as they are, and checked ones are
     * wrapped in a RuntimeException.
     */
    public static Scheduler callScheduler(Callable<Scheduler> supplier) {
        try {
            return Objects.requireNonNull(supplier.call(), "Scheduler Callable result can't be null");
        } catch (Throwable th) {
            throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(th);
        }
    }

    /**
     * Builds a fresh connection whose request carries the URL; nothing is fetched. A null or empty
     * url fails first with IllegalArgumentException.
     */
    public static Connection parseUrl(final String url) {
        final HttpConnection connection = new HttpConnection();
        requireNonEmptyWithMessage(url, "Must supply a valid URL");
        Connection.Request request = connection.request();
        try {
            String encoded;
            try {
                // The temporary connection only supplies jsoup's form of the URL; any failure
                // there falls back to the raw string.
                encoded = HttpConnection.connect(url).request().url().toExternalForm();
            } catch (Exception e) {
                encoded = url;
            }
            // A string that still is not a URL, such as one with no scheme, turns into
            // IllegalArgumentException naming the input.
            request.url(new URL(encoded));
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Malformed URL: " + url, e);
        }
        return connection;
    }

    /**
     * Euclidean distance; (0,0) and (3,4) give 5.0. A null argument makes checkNotNullParameter
     * throw NullPointerException, so the throw after it is not reached.
     */
    public static final float distance(PointF pointF, PointF other) {
        boolean[] probes = probesA;
        if (probes == null) {
            probes = Offline.getProbes(-2161319093473496892L, "it/sephiroth/android/library/uigestures/GeometryKt", 8);
            probesA = probes;
        }
        if (pointF == null) {
            Intrinsics.checkNotNullParameter(null, "receiver$0");
            throw null;
        }
        if (other == null) {
            Intrinsics.checkNotNullParameter(null, "other");
            throw null;
        }
        probes[0] = true;
        float sqrt = (float) Math.sqrt(((other.x - pointF.x) * (other.x - pointF.x)) + ((other.y - pointF.y) * (other.y - pointF.y)));
        probes[1] = true;
        return sqrt;
    }

    /**
     * Truncates toward zero before testing membership, so 3.9 counts as 3 and lies in 1..3. NaN
     * fails both comparisons and gives false. range must be an IntRange or the cast throws.
     */
    public static final boolean emitFloatAsInt(ClosedRange<Integer> range, float value) {
        Integer asInt;
        if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
            asInt = (int) value;
        } else {
            asInt = null;
        }
        return asInt != null ? ((IntRange) range).contains(asInt) : false;
    }

    /**
     * Non-primitive classes come back unchanged; primitives map to their wrappers, so int gives
     * Integer. The KClass must be a ClassBasedDeclarationContainer or the cast throws.
     */
    public static final <T> Class<T> javaObjectType(KClass<T> kClass) {
        if (kClass == null) {
            Intrinsics.checkNotNullParameter(null, "$this$javaObjectType");
            throw null;
        }
        Class cls = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (!cls.isPrimitive()) {
            return cls;
        }
        String name = cls.getName();
        if (name.equals("boolean")) {
            cls = Boolean.class;
        } else if (name.equals("char")) {
            cls = Character.class;
        } else if (name.equals("byte")) {
            cls = Byte.class;
        } else if (name.equals("short")) {
            cls = Short.class;
        } else if (name.equals("int")) {
            cls = Integer.class;
        } else if (name.equals("float")) {
            cls = Float.class;
        } else if (name.equals("long")) {
            cls = Long.class;
        } else if (name.equals("double")) {
            cls = Double.class;
        } else if (name.equals("void")) {
            cls = Void.class;
        }
        return cls;
    }

    /**
     * Java's % keeps the dividend's sign, so for a positive other -7 and 3 give -1, which is
     * shifted to 2. A zero other throws ArithmeticException.
     */
    public static final int floorMod(int i, int other) {
        int result = i % other;
        if (result < 0) {
            result += other;
        }
        return result;
    }

    /**
     * Null is replaced by a NullPointerException, the listed types pass unchanged, and anything
     * else is wrapped in UndeliverableException. The result is printed, then handed straight to
     * the current thread's uncaught-exception handler.
     */
    public static void reportError(Throwable t) {
        if (t == null) {
            t = new NullPointerException(
                    "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if ((t instanceof io.reactivex.exceptions.OnErrorNotImplementedException)
                || (t instanceof IllegalStateException)
                || (t instanceof NullPointerException)
                || (t instanceof IllegalArgumentException)
                || (t instanceof io.reactivex.exceptions.CompositeException)) {
            // reported as is
        } else {
            t = new io.reactivex.exceptions.UndeliverableException(t);
        }
        t.printStackTrace();

        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler()
                .uncaughtException(thread, t);
    }

    public static Parser getStoreOf(Node pattern) {
        Document top;

        {

            Node current = pattern.root();
            top = (current instanceof Document ? (Document) current : null);
        }
        // Only a Document root carries a parser; a detached node's root is some other Node.
        Parser store = top != null ? top.parser() : null;
        // Without a Document that holds a store, a new empty store is returned. It is not kept
        // anywhere, so changes made to it are lost.
        if (store == null) {

            store = Parser.htmlParser();
        }

        return store;
    }

    public static Document.OutputSettings getAttributesOf(Node pattern) {
        Document top;

        {

            Node current = pattern.root();
            top = (current instanceof Document ? (Document) current : null);
        }
        // A placeholder with an empty name supplies attributes when no Document is found. Changes to
        // them are not kept.
        if (top == null) top = new Document("");

        // The output settings come from the root Document when there is one, otherwise from the
        // placeholder.
        return top.outputSettings();
    }

    // depth-first walk calling the visitor on entering and leaving each node
    public static void traverse(NodeVisitor visitor, Node root) {
        Node node = root;
        int depth = 0;
        // With root R and children A and B, the walk runs head R(0), head A(1), tail A(1), head
        // B(1), tail B(1), tail R(0), and then stops.
        while (node != null) {
            visitor.head(node, depth);
            if (node.childNodeSize() > 0) {
                node = node.childNode(0);
                depth++;
                continue;
            }
            // Climbs through parents while there is no nextSibling() result. The depth guard stops the climb
            // at the starting node.
            while (node.nextSibling() == null && depth > 0) {
                visitor.tail(node, depth);
                node = node.parentNode();
                depth--;
            }
            visitor.tail(node, depth);
            // Ending at root keeps the walk from moving on to the root's own siblings.
            if (node == root) {
                break;
            }
            node = node.nextSibling();
        }
    }

    /**
     * Like the other checks here, it throws IllegalArgumentException rather than
     * NullPointerException.
     */
    public static void requireNonNull(Object ref) {

        if (ref == null) {
            throw new IllegalArgumentException("Object must not be null");
        }
    }

    public static void requireNonNullWithMessage(Object ref, String message) {

        if (ref == null) {

            throw new IllegalArgumentException(message);
        }
    }

    public static void requireTrue(boolean ref) {

        if (!ref) {
            throw new IllegalArgumentException("Must be true");
        }
    }

    public static void requireFalse(boolean ref) {

        if (ref) {
            throw new IllegalArgumentException("Must be false");
        }
    }

    public static void requireTrueWithMessage(boolean ref, String message) {

        if (!ref) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireFalseWithMessage(boolean ref, String message) {

        if (ref) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireNonEmpty(String ref) {

        // Only null and length zero fail; a string of spaces passes.
        if ((ref == null) || (ref.length() == 0)) {
            throw new IllegalArgumentException("String must not be empty");
        }
    }

    public static void requireNonEmptyWithMessage(String ref, String message) {

        if ((ref == null) || (ref.length() == 0)) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * "--verbose" gives "verbose" and "-v" gives "v". Only up to two dashes are stripped, so
     * "---x" gives "-x", and null gives null.
     */
    public static String stripDashes(final String name) {

        if (name == null) return null;

        int start = 0;
        if (name.startsWith("--")) {
            start = 2;
        } else if (name.startsWith("-")) {
            start = 1;
        } else
          // we can just return if we don't have a match, no need to substring
         {
            return name;
        }

        return name.substring(start, name.length());
    }

    public static String toLowerCase(final String s) {
        // Null becomes an empty string. Locale.ENGLISH keeps results independent of the device
        // locale, for example the Turkish dotted i.
        return s == null ? "" : s.toLowerCase(Locale.ENGLISH);
    }

    public static String normalize(final String s) {
        // Lowercases before trimming, so null yields "" instead of throwing.
        return toLowerCase(s).trim();
    }

}
