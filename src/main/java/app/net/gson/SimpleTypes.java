/*
 * Builds one shared list of JDK value classes when the class loads. The list covers boxed
 * primitives and Number, atomics, string builders, big numbers, URL, URI and UUID, currency and
 * locale, InetAddress, BitSet, date and calendar types, and Class.
 */
package app.net.gson;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public class SimpleTypes {

    /**
     * A plain ArrayList, so any caller can add or remove entries; contains compares exact Class
     * objects, so Inet4Address would not match the listed InetAddress.
     */
    public static final ArrayList<Class<?>> SIMPLE_TYPES = new ArrayList();

    static {
        SIMPLE_TYPES.add(String.class);
        SIMPLE_TYPES.add(Integer.class);
        SIMPLE_TYPES.add(Boolean.class);
        SIMPLE_TYPES.add(Byte.class);
        SIMPLE_TYPES.add(Short.class);
        SIMPLE_TYPES.add(Long.class);
        SIMPLE_TYPES.add(Double.class);
        SIMPLE_TYPES.add(Float.class);
        SIMPLE_TYPES.add(Number.class);
        SIMPLE_TYPES.add(AtomicInteger.class);
        SIMPLE_TYPES.add(AtomicBoolean.class);
        SIMPLE_TYPES.add(AtomicLong.class);
        SIMPLE_TYPES.add(AtomicLongArray.class);
        SIMPLE_TYPES.add(AtomicIntegerArray.class);
        SIMPLE_TYPES.add(Character.class);
        SIMPLE_TYPES.add(StringBuilder.class);
        SIMPLE_TYPES.add(StringBuffer.class);
        SIMPLE_TYPES.add(BigDecimal.class);
        SIMPLE_TYPES.add(BigInteger.class);
        SIMPLE_TYPES.add(URL.class);
        SIMPLE_TYPES.add(URI.class);
        SIMPLE_TYPES.add(UUID.class);
        SIMPLE_TYPES.add(Currency.class);
        SIMPLE_TYPES.add(Locale.class);
        SIMPLE_TYPES.add(InetAddress.class);
        SIMPLE_TYPES.add(BitSet.class);
        SIMPLE_TYPES.add(Date.class);
        // Calendar and its subclass GregorianCalendar are listed separately, so an exact-class
        // lookup finds either.
        SIMPLE_TYPES.add(GregorianCalendar.class);
        SIMPLE_TYPES.add(Calendar.class);
        SIMPLE_TYPES.add(Time.class);
        // java.sql.Date is a class distinct from java.util.Date and needs its own entry for exact
        // matching.
        SIMPLE_TYPES.add(java.sql.Date.class);
        SIMPLE_TYPES.add(Timestamp.class);
        SIMPLE_TYPES.add(Class.class);
    }

}
