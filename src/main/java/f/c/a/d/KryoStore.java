/*
 * Persists StringKeyed objects in a SnappyDB database through a Kryo instance, with threetenbp
 * date and time values stored as strings in fixed US-locale patterns. initialize must run before
 * any other instance method, because it sets the context and the Kryo instance that openDatabase
 * passes to DBFactory. Every read or write takes the shared lock, opens a fresh database handle,
 * does its work and closes the handle in a finally block. Failures are printed and swallowed, so
 * callers get null, an empty or partial list, or their own argument back instead of an exception.
 */
package f.c.a.d;

import android.content.Context;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.esotericsoftware.kryo.serializers.CompatibleFieldSerializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import f.c.a.model.StringKeyed;
import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.OffsetTime;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Stores objects in a key-value database, serialized with Kryo; date and time
 * values are written as formatted strings.
 */
public class KryoStore
{
  public static DateTimeFormatter DATE;
  public static DateTimeFormatter DATE_TIME;
  public static DateTimeFormatter TIME;
  public static DateTimeFormatter DATE_TIME_ZONE;
  public static DateTimeFormatter TIME_ALT;
  public static DateTimeFormatter DATE_TIME_ZONE_ALT;
  public Context context;
  /**
   * Serializes every database operation of this instance, so calls from different threads never
   * hold two handles from this store at once.
   */
  public final Object lock = new Object();
  public Kryo kryo;
  
  static
  {
    Locale locale = Locale.US;
    // Locale.US fixes digits and symbols regardless of the device locale, so stored strings always
    // parse with the same patterns.
    DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd", locale);
    // SSS keeps milliseconds only. A time of 14:05:09.123456 is written as 14:05:09.123, so
    // sub-millisecond precision is lost on a round trip.
    DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS", locale);
    TIME = DateTimeFormatter.ofPattern("HH:mm:ss.SSS", locale);
    // XXX writes the offset as +02:00, or as Z for a zero offset, and parses both forms back.
    DATE_TIME_ZONE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", locale);
    // TIME_ALT is TIME with the offset, for offset times; DATE_TIME_ZONE_ALT matches
    // DATE_TIME_ZONE.
    TIME_ALT = DateTimeFormatter.ofPattern("HH:mm:ss.SSSXXX", locale);
    DATE_TIME_ZONE_ALT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", locale);
  }
  
  public <T extends StringKeyed> void delete(String paramString, Class<T> paramClass)
  {
    // A null key returns at once without opening the database.
    if (paramString == null) {
      return;
    }
    synchronized (this.lock)
    {
      DB localDatabase = null;
      try
      {
        localDatabase = openDatabase();
        // Exceptions from open or del are printed and dropped, so the caller cannot tell a failed
        // delete from a successful one.
        localDatabase.del(paramString);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      finally
      {
        try
        {
          // Only a handle that was opened and is still open gets closed. A close failure is
          // printed too, so the finally block never throws.
          if ((localDatabase != null) && (localDatabase.isOpen())) {
            localDatabase.close();
          }
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      }
    }
  }
  
  /**
   * Returns null for a null key, when exists reports false, or on any exception.
   */
  public <T extends StringKeyed> T get(String paramString, Class<T> paramClass)
  {
    if (paramString == null) {
      return null;
    }
    T localObject = null;
    synchronized (this.lock)
    {
      DB localDatabase = null;
      try
      {
        localDatabase = openDatabase();
        // Checking exists first keeps getObject away from missing keys; a miss leaves the result
        // null.
        if (localDatabase.exists(paramString)) {
          localObject = localDatabase.getObject(paramString, paramClass);
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      finally
      {
        try
        {
          if ((localDatabase != null) && (localDatabase.isOpen())) {
            localDatabase.close();
          }
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      }
    }
    return localObject;
  }
  
  public static DateTimeFormatter getDateFormat()
  {
    return DATE;
  }
  
  public static DateTimeFormatter getDateTimeFormat()
  {
    return DATE_TIME;
  }
  
  public static DateTimeFormatter getDateTimeZoneAltFormat()
  {
    return DATE_TIME_ZONE_ALT;
  }
  
  public static DateTimeFormatter getDateTimeZoneFormat()
  {
    return DATE_TIME_ZONE;
  }
  
  public static DateTimeFormatter getTimeAltFormat()
  {
    return TIME_ALT;
  }
  
  public static DateTimeFormatter getTimeFormat()
  {
    return TIME;
  }
  
  /**
   * Each call opens a new handle with the stored Kryo instance, so the serializers registered in
   * initialize apply to every read and write.
   */
  public final DB openDatabase() throws SnappydbException
  {
    return DBFactory.open(this.context, this.kryo);
  }
  
  public void initialize(Context paramContext)
  {
    this.context = paramContext;
    this.kryo = new Kryo();
    // CompatibleFieldSerializer becomes the serializer for unregistered classes. Kryo documents it
    // as tolerating fields added or removed between writing and reading.
    this.kryo.setDefaultSerializer(CompatibleFieldSerializer.class);
    // Each date or time type gets its own string serializer, so these values are stored as text in
    // the patterns above.
    this.kryo.register(LocalDate.class, new LocalDateSerializer());
    this.kryo.register(LocalDateTime.class, new LocalDateTimeSerializer());
    this.kryo.register(LocalTime.class, new LocalTimeSerializer());
    this.kryo.register(OffsetDateTime.class, new OffsetDateTimeSerializer());
    this.kryo.register(OffsetTime.class, new OffsetTimeSerializer());
    this.kryo.register(ZonedDateTime.class, new ZonedDateTimeSerializer());
  }
  
  public <T extends StringKeyed> List<String> listKeys(String paramString, Class<T> paramClass)
  {
    // The list is created before the null check, so a null prefix yields an empty list and never
    // null.
    ArrayList localArrayList = new ArrayList();
    if (paramString == null) {
      return localArrayList;
    }
    synchronized (this.lock)
    {
      DB localDatabase = null;
      try
      {
        localDatabase = openDatabase();
        // findKeys returns the keys starting with the prefix; for example, prefix user: matches
        // user:1 and user:2. An exception leaves the list empty.
        localArrayList.addAll(Arrays.asList(localDatabase.findKeys(paramString)));
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      finally
      {
        try
        {
          if ((localDatabase != null) && (localDatabase.isOpen())) {
            localDatabase.close();
          }
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      }
    }
    return localArrayList;
  }
  
  public <T extends StringKeyed> List<T> listValues(String paramString, Class<T> paramClass)
  {
    ArrayList localArrayList = new ArrayList();
    if (paramString == null) {
      return localArrayList;
    }
    synchronized (this.lock)
    {
      DB localDatabase = null;
      try
      {
        localDatabase = openDatabase();
        String[] arrayOfString = localDatabase.findKeys(paramString);
        for (String key : arrayOfString) {
          // If one value fails to read, the loop stops and the values gathered so far are still
          // returned.
          localArrayList.add(localDatabase.getObject(key, paramClass));
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      finally
      {
        try
        {
          if ((localDatabase != null) && (localDatabase.isOpen())) {
            localDatabase.close();
          }
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      }
    }
    return localArrayList;
  }
  
  // Stores the object under each of its keys.
  public <T extends StringKeyed> T save(T paramT, Class<T> paramClass)
  {
    // A null object is handed straight back without touching the database.
    if (paramT == null) {
      return paramT;
    }
    synchronized (this.lock)
    {
      DB localDatabase = null;
      try
      {
        localDatabase = openDatabase();
        // Every key from stringKeySet maps to the same object, so get with any of them reads it
        // back. A failure partway leaves the earlier keys written.
        for (String key : paramT.stringKeySet()) {
          localDatabase.put(key, paramT);
        }
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      finally
      {
        try
        {
          if ((localDatabase != null) && (localDatabase.isOpen())) {
            localDatabase.close();
          }
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      }
    }
    // The argument is returned whether or not the writes succeeded.
    return paramT;
  }
  
  /**
   * Inner class, so each instance needs a KryoStore. All six serializers share one shape: write
   * the formatted string, or null for a null value, then read a null string back as null and parse
   * anything else with the matching formatter.
   */
  public class LocalTimeSerializer
    extends Serializer<LocalTime>
  {
    public LocalTimeSerializer()
    {
      // Marked immutable so Kryo's copy returns the same instance, which suits threetenbp value
      // types.
      setImmutable(true);
    }
    
    public LocalTime read(Kryo paramKryo, Input paramInput, Class<LocalTime> paramClass)
    {
      String str = paramInput.readString();
      if (str == null) {
        return null;
      }
      return KryoStore.getTimeFormat().parse(str, LocalTime.FROM);
    }
    
    public void write(Kryo paramKryo, Output paramOutput, LocalTime paramLocalTime)
    {
      paramOutput.writeString(paramLocalTime == null ? null : KryoStore.getTimeFormat().format(paramLocalTime));
    }
  }
  
  public class OffsetTimeSerializer
    extends Serializer<OffsetTime>
  {
    public OffsetTimeSerializer()
    {
      setImmutable(true);
    }
    
    public OffsetTime read(Kryo paramKryo, Input paramInput, Class<OffsetTime> paramClass)
    {
      String str = paramInput.readString();
      if (str == null) {
        return null;
      }
      return KryoStore.getTimeAltFormat().parse(str, OffsetTime.FROM);
    }
    
    public void write(Kryo paramKryo, Output paramOutput, OffsetTime paramOffsetTime)
    {
      paramOutput.writeString(paramOffsetTime == null ? null : KryoStore.getTimeAltFormat().format(paramOffsetTime));
    }
  }
  
  public class LocalDateTimeSerializer
    extends Serializer<LocalDateTime>
  {
    public LocalDateTimeSerializer()
    {
      setImmutable(true);
    }
    
    public LocalDateTime read(Kryo paramKryo, Input paramInput, Class<LocalDateTime> paramClass)
    {
      String str = paramInput.readString();
      if (str == null) {
        return null;
      }
      // Parses without any offset, so the stored text carries only local date and time fields.
      return KryoStore.getDateTimeFormat().parse(str, LocalDateTime.FROM);
    }
    
    public void write(Kryo paramKryo, Output paramOutput, LocalDateTime paramDateTime)
    {
      paramOutput.writeString(paramDateTime == null ? null : KryoStore.getDateTimeFormat().format(paramDateTime));
    }
  }
  
  public class OffsetDateTimeSerializer
    extends Serializer<OffsetDateTime>
  {
    public OffsetDateTimeSerializer()
    {
      setImmutable(true);
    }
    
    public OffsetDateTime read(Kryo paramKryo, Input paramInput, Class<OffsetDateTime> paramClass)
    {
      String str = paramInput.readString();
      if (str == null) {
        return null;
      }
      return KryoStore.getDateTimeZoneFormat().parse(str, OffsetDateTime.FROM);
    }
    
    public void write(Kryo paramKryo, Output paramOutput, OffsetDateTime paramOffsetDateTime)
    {
      paramOutput.writeString(paramOffsetDateTime == null ? null : KryoStore.getDateTimeZoneFormat().format(paramOffsetDateTime));
    }
  }
  
  public class ZonedDateTimeSerializer
    extends Serializer<ZonedDateTime>
  {
    public ZonedDateTimeSerializer()
    {
      setImmutable(true);
    }
    
    public ZonedDateTime read(Kryo paramKryo, Input paramInput, Class<ZonedDateTime> paramClass)
    {
      String str = paramInput.readString();
      if (str == null) {
        return null;
      }
      // Only the offset is written, so a value in a region zone comes back with its ZoneOffset as
      // the zone.
      return KryoStore.getDateTimeZoneAltFormat().parse(str, ZonedDateTime.FROM);
    }
    
    public void write(Kryo paramKryo, Output paramOutput, ZonedDateTime paramZonedDateTime)
    {
      paramOutput.writeString(paramZonedDateTime == null ? null : KryoStore.getDateTimeZoneAltFormat().format(paramZonedDateTime));
    }
  }
  
  public class LocalDateSerializer
    extends Serializer<LocalDate>
  {
    public LocalDateSerializer()
    {
      setImmutable(true);
    }
    
    public LocalDate read(Kryo paramKryo, Input paramInput, Class<LocalDate> paramClass)
    {
      String str = paramInput.readString();
      if (str == null) {
        return null;
      }
      // A string in another shape throws DateTimeParseException. get catches it, prints it and
      // returns null.
      return KryoStore.getDateFormat().parse(str, LocalDate.FROM);
    }
    
    public void write(Kryo paramKryo, Output paramOutput, LocalDate paramLocalDate)
    {
      paramOutput.writeString(paramLocalDate == null ? null : KryoStore.getDateFormat().format(paramLocalDate));
    }
  }
}
