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
import m.g.a.e_2;
import m.g.a.f_2;
import m.g.a.g_2;
import m.g.a.i_2;
import m.g.a.j_2;
import m.g.a.p;

/**
 * Stores objects in a key-value database, serialized with Kryo; date and time
 * values are written as formatted strings.
 */
public class KryoStore
{
  public static m.g.a.r.b DATE;
  public static m.g.a.r.b DATE_TIME;
  public static m.g.a.r.b TIME;
  public static m.g.a.r.b DATE_TIME_ZONE;
  public static m.g.a.r.b TIME_ALT;
  public static m.g.a.r.b DATE_TIME_ZONE_ALT;
  public Context context;
  /**
   * Serializes all database use within this instance. Every method opens and closes its own
   * database handle while holding it.
   */
  public final Object lock = new Object();
  public Kryo kryo;
  
  static
  {
    // Locale.US keeps the written text independent of the device locale, so stored strings read
    // back the same on any device.
    Locale locale = Locale.US;
    DATE = m.g.a.r.b.h("yyyy-MM-dd", locale);
    DATE_TIME = m.g.a.r.b.h("yyyy-MM-dd'T'HH:mm:ss.SSS", locale);
    TIME = m.g.a.r.b.h("HH:mm:ss.SSS", locale);
    DATE_TIME_ZONE = m.g.a.r.b.h("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", locale);
    // Same pattern as TIME, and DATE_TIME_ZONE_ALT matches DATE_TIME_ZONE, so text written through
    // one format of a pair parses with the other.
    TIME_ALT = m.g.a.r.b.h("HH:mm:ss.SSS", locale);
    DATE_TIME_ZONE_ALT = m.g.a.r.b.h("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", locale);
  }
  
  /**
   * A null key returns at once. Exceptions are printed and swallowed, so callers cannot tell
   * whether anything was deleted.
   */
  public <T extends StringKeyed> void delete(String paramString, Class<T> paramClass)
  {
    if (paramString == null) {
      return;
    }
    synchronized (this.lock)
    {
      // Stays null if openDatabase throws; the finally block checks this before closing.
      f.g.a localDatabase = null;
      try
      {
        localDatabase = openDatabase();
        localDatabase.b(paramString);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      finally
      {
        try
        {
          // Close errors are printed and swallowed so they cannot replace the method's outcome.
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
   * Returns null for a null key, when e reports false, or on any exception.
   */
  public <T extends StringKeyed> T get(String paramString, Class<T> paramClass)
  {
    if (paramString == null) {
      return null;
    }
    T localObject = null;
    synchronized (this.lock)
    {
      f.g.a localDatabase = null;
      try
      {
        localDatabase = openDatabase();
        if (localDatabase.e(paramString)) {
          localObject = localDatabase.d(paramString, paramClass);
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
  
  public static m.g.a.r.b getDateFormat()
  {
    return DATE;
  }
  
  public static m.g.a.r.b getDateTimeFormat()
  {
    return DATE_TIME;
  }
  
  public static m.g.a.r.b getDateTimeZoneAltFormat()
  {
    return DATE_TIME_ZONE_ALT;
  }
  
  public static m.g.a.r.b getDateTimeZoneFormat()
  {
    return DATE_TIME_ZONE;
  }
  
  public static m.g.a.r.b getTimeAltFormat()
  {
    return TIME_ALT;
  }
  
  public static m.g.a.r.b getTimeFormat()
  {
    return TIME;
  }
  
  /**
   * Each call gives a handle that the caller must close. Context and kryo are null until
   * initialize runs.
   */
  public final f.g.a openDatabase()
  {
    return f.g.b.b(this.context, this.kryo);
  }
  
  /**
   * Must run before any store operation.
   */
  public void initialize(Context paramContext)
  {
    this.context = paramContext;
    this.kryo = new Kryo();
    // Classes without their own serializer use CompatibleFieldSerializer, which tolerates fields
    // added or removed between the stored and current class.
    this.kryo.setDefaultSerializer(CompatibleFieldSerializer.class);
    // Kryo numbers registrations in call order, so reordering or inserting here changes the ids
    // written into stored data.
    this.kryo.register(e_2.class, new ZoneSerializer());
    this.kryo.register(f_2.class, new FormatterSerializer());
    this.kryo.register(g_2.class, new ChronologySerializer());
    this.kryo.register(i_2.class, new IntervalSerializer());
    this.kryo.register(j_2.class, new DurationSerializer());
    this.kryo.register(p.class, new PeriodSerializer());
  }
  
  /**
   * A null argument gives an empty list. The keys are added in one step, so an exception leaves
   * the list empty.
   */
  public <T extends StringKeyed> List<String> listKeys(String paramString, Class<T> paramClass)
  {
    ArrayList localArrayList = new ArrayList();
    if (paramString == null) {
      return localArrayList;
    }
    synchronized (this.lock)
    {
      f.g.a localDatabase = null;
      try
      {
        localDatabase = openDatabase();
        localArrayList.addAll(Arrays.asList(localDatabase.c(paramString)));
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
      f.g.a localDatabase = null;
      try
      {
        localDatabase = openDatabase();
        String[] arrayOfString = localDatabase.c(paramString);
        // If reading one entry throws, the list keeps the values read before it.
        for (String key : arrayOfString) {
          localArrayList.add(localDatabase.d(key, paramClass));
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
    // The same object is written once per key, and an exception part way leaves the earlier keys
    // written. The argument is returned whether or not writing succeeded.
    if (paramT == null) {
      return paramT;
    }
    synchronized (this.lock)
    {
      f.g.a localDatabase = null;
      try
      {
        localDatabase = openDatabase();
        for (String key : paramT.stringKeySet()) {
          localDatabase.a(key, paramT);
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
    return paramT;
  }
  
  /**
   * Each serializer below writes its value as a string through one format and reads it back
   * through that same format. A null value is written as a null string and read back as null.
   */
  public class ChronologySerializer
    extends Serializer<g_2>
  {
    public ChronologySerializer()
    {
      // Immutable lets Kryo's copy return the same instance rather than a duplicate.
      setImmutable(true);
    }
    
    public g_2 read(Kryo paramKryo, Input paramInput, Class<g_2> paramClass)
    {
      String str = paramInput.readString();
      if (str == null) {
        return null;
      }
      return KryoStore.getTimeFormat().i(str, g_2.l);
    }
    
    public void write(Kryo paramKryo, Output paramOutput, g_2 paramChronology)
    {
      paramOutput.writeString(paramChronology == null ? null : KryoStore.getTimeFormat().b(paramChronology));
    }
  }
  
  public class DurationSerializer
    extends Serializer<j_2>
  {
    public DurationSerializer()
    {
      setImmutable(true);
    }
    
    public j_2 read(Kryo paramKryo, Input paramInput, Class<j_2> paramClass)
    {
      String str = paramInput.readString();
      if (str == null) {
        return null;
      }
      return KryoStore.getTimeAltFormat().i(str, j_2.g);
    }
    
    public void write(Kryo paramKryo, Output paramOutput, j_2 paramDuration)
    {
      paramOutput.writeString(paramDuration == null ? null : KryoStore.getTimeAltFormat().b(paramDuration));
    }
  }
  
  public class FormatterSerializer
    extends Serializer<f_2>
  {
    public FormatterSerializer()
    {
      setImmutable(true);
    }
    
    public f_2 read(Kryo paramKryo, Input paramInput, Class<f_2> paramClass)
    {
      String str = paramInput.readString();
      if (str == null) {
        return null;
      }
      return KryoStore.getDateTimeFormat().i(str, f_2.i);
    }
    
    public void write(Kryo paramKryo, Output paramOutput, f_2 paramDateTime)
    {
      paramOutput.writeString(paramDateTime == null ? null : KryoStore.getDateTimeFormat().b(paramDateTime));
    }
  }
  
  public class IntervalSerializer
    extends Serializer<i_2>
  {
    public IntervalSerializer()
    {
      setImmutable(true);
    }
    
    public i_2 read(Kryo paramKryo, Input paramInput, Class<i_2> paramClass)
    {
      String str = paramInput.readString();
      if (str == null) {
        return null;
      }
      return KryoStore.getDateTimeZoneFormat().i(str, i_2.g);
    }
    
    public void write(Kryo paramKryo, Output paramOutput, i_2 paramInterval)
    {
      paramOutput.writeString(paramInterval == null ? null : KryoStore.getDateTimeZoneFormat().b(paramInterval));
    }
  }
  
  public class PeriodSerializer
    extends Serializer<p>
  {
    public PeriodSerializer()
    {
      setImmutable(true);
    }
    
    public p read(Kryo paramKryo, Input paramInput, Class<p> paramClass)
    {
      String str = paramInput.readString();
      if (str == null) {
        return null;
      }
      return KryoStore.getDateTimeZoneAltFormat().i(str, p.h);
    }
    
    public void write(Kryo paramKryo, Output paramOutput, p paramPeriod)
    {
      paramOutput.writeString(paramPeriod == null ? null : KryoStore.getDateTimeZoneAltFormat().b(paramPeriod));
    }
  }
  
  public class ZoneSerializer
    extends Serializer<e_2>
  {
    public ZoneSerializer()
    {
      setImmutable(true);
    }
    
    public e_2 read(Kryo paramKryo, Input paramInput, Class<e_2> paramClass)
    {
      String str = paramInput.readString();
      if (str == null) {
        return null;
      }
      return KryoStore.getDateFormat().i(str, e_2.j);
    }
    
    public void write(Kryo paramKryo, Output paramOutput, e_2 paramLocalDate)
    {
      paramOutput.writeString(paramLocalDate == null ? null : KryoStore.getDateFormat().b(paramLocalDate));
    }
  }
}
