package com.lanmefen.androidbaselibrary.model;

import f.c.a.model.BaseModel;
import com.google.gson.annotations.SerializedName;

import io.objectbox.annotation.Entity;
import io.objectbox.converter.PropertyConverter;

import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.OffsetTime;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Base model class for objects stored inside the ObjectBox data store.
 * This class extends {@link BaseModel} and provides an ObjectBox ID
 * along with common date/time formatters and converters for use with ObjectBox entities.
 */
@Entity
public abstract class ModelForObjectBox extends BaseModel {

    /**
     * Identifier for ObjectBox storage.
     */
    @SerializedName("objectBoxId")
    public long objectBoxId;

    /**
     * Date formatter for local dates.
     */
    private static DateTimeFormatter formatterLocalDate = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);

    /**
     * Date-time formatter for local date-times.
     */
    private static DateTimeFormatter formatterLocalDateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

    /**
     * Time formatter for local times.
     */
    private static DateTimeFormatter formatterLocalTime = DateTimeFormatter.ofPattern("HH:mm:ss.SSS", Locale.US);

    /**
     * Date-time formatter for offset date-times.
     */
    private static DateTimeFormatter formatterOffsetDateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);

    /**
     * Time formatter for offset times.
     */
    private static DateTimeFormatter formatterOffsetTime = DateTimeFormatter.ofPattern("HH:mm:ss.SSSXXX", Locale.US);

    /**
     * Date-time formatter for zoned date-times.
     */
    private static DateTimeFormatter formatterZonedDateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);

    /**
     * @return Formatter for local dates.
     */
    public static DateTimeFormatter getFormatterLocalDate() { return formatterLocalDate; }

    /**
     * @return Formatter for local date-times.
     */
    public static DateTimeFormatter getFormatterLocalDateTime() { return formatterLocalDateTime; }

    /**
     * @return Formatter for local times.
     */
    public static DateTimeFormatter getFormatterLocalTime() { return formatterLocalTime; }

    /**
     * @return Formatter for offset date-times.
     */
    public static DateTimeFormatter getFormatterOffsetDateTime() { return formatterOffsetDateTime; }

    /**
     * @return Formatter for offset times.
     */
    public static DateTimeFormatter getFormatterOffsetTime() { return formatterOffsetTime; }

    /**
     * @return Formatter for zoned date-times.
     */
    public static DateTimeFormatter getFormatterZonedDateTime() { return formatterZonedDateTime; }

    /**
     * Converter for storing local dates in ObjectBox as strings.
     */
    public static class ConverterLocalDate implements PropertyConverter<LocalDate, String> {

        /**
         * Null passes through unchanged in both directions, so an unset property is stored as a
         * null column rather than an empty string.
         */
        @Override
        public String convertToDatabaseValue(LocalDate entityProperty) {
            // The stored text uses the pattern yyyy-MM-dd, so a date is written as, for example,
            // "2021-03-07"; changing the pattern makes values that were already stored unreadable.
            return entityProperty == null ? null : getFormatterLocalDate().format(entityProperty);
        }

        @Override
        public LocalDate convertToEntityProperty(String databaseValue) {
            // Parsing uses the same formatter as writing, so the two methods must keep one
            // pattern; text in any other shape fails to parse instead of coming back as null.
            return databaseValue == null ? null : getFormatterLocalDate().parse(databaseValue, LocalDate.FROM);
        }
    }

    /**
     * Converter for storing local date-times in ObjectBox as strings.
     */
    public static class ConverterLocalDateTime implements PropertyConverter<LocalDateTime, String> {

        /**
         * Null maps to null in both directions, matching the other converters.
         */
        @Override
        public String convertToDatabaseValue(LocalDateTime entityProperty) {
            // Milliseconds are always written as three digits, for example
            // "2021-03-07T14:05:09.120", so values round-trip to millisecond precision only.
            return entityProperty == null ? null : getFormatterLocalDateTime().format(entityProperty);
        }

        @Override
        public LocalDateTime convertToEntityProperty(String databaseValue) {
            // Input must carry exactly the written shape, including the fractional seconds.
            return databaseValue == null ? null : getFormatterLocalDateTime().parse(databaseValue, LocalDateTime.FROM);
        }
    }

    /**
     * Converter for storing local times in ObjectBox as strings.
     */
    public static class ConverterLocalTime implements PropertyConverter<LocalTime, String> {

        @Override
        public String convertToDatabaseValue(LocalTime entityProperty) {
            // Any precision finer than milliseconds is dropped on write, so a read-back value can
            // differ from the one that was stored.
            return entityProperty == null ? null : getFormatterLocalTime().format(entityProperty);
        }

        @Override
        public LocalTime convertToEntityProperty(String databaseValue) {
            // Reads only text shaped HH:mm:ss.SSS, as written by the method above.
            return databaseValue == null ? null : getFormatterLocalTime().parse(databaseValue, LocalTime.FROM);
        }
    }

    /**
     * Converter for storing offset date-times in ObjectBox as strings.
     */
    public static class ConverterOffsetDateTime implements PropertyConverter<OffsetDateTime, String> {

        @Override
        public String convertToDatabaseValue(OffsetDateTime entityProperty) {
            // The XXX pattern writes the offset as, for example, "+02:00", or "Z" for a zero
            // offset.
            return entityProperty == null ? null : getFormatterOffsetDateTime().format(entityProperty);
        }

        @Override
        public OffsetDateTime convertToEntityProperty(String databaseValue) {
            // Parsing expects the offset written by the method above; text without an offset will
            // not parse.
            return databaseValue == null ? null : getFormatterOffsetDateTime().parse(databaseValue, OffsetDateTime.FROM);
        }
    }

    /**
     * Converter for storing offset times in ObjectBox as strings.
     */
    public static class ConverterOffsetTime implements PropertyConverter<OffsetTime, String> {

        @Override
        public String convertToDatabaseValue(OffsetTime entityProperty) {
            // The XXX pattern writes the offset after the clock time, for example "+02:00", or
            // "Z" for a zero offset.
            return entityProperty == null ? null : getFormatterOffsetTime().format(entityProperty);
        }

        @Override
        public OffsetTime convertToEntityProperty(String databaseValue) {
            // Parsing expects the offset written by the method above.
            return databaseValue == null ? null : getFormatterOffsetTime().parse(databaseValue, OffsetTime.FROM);
        }
    }

    /**
     * Converter for storing zoned date-times in ObjectBox as strings.
     */
    public static class ConverterZonedDateTime implements PropertyConverter<ZonedDateTime, String> {

        @Override
        public String convertToDatabaseValue(ZonedDateTime entityProperty) {
            // Only the numeric offset is written, not the zone ID, so zone rules are not kept
            // across a round trip.
            return entityProperty == null ? null : getFormatterZonedDateTime().format(entityProperty);
        }

        @Override
        public ZonedDateTime convertToEntityProperty(String databaseValue) {
            // The value is rebuilt from the stored offset, not from the original zone.
            return databaseValue == null ? null : getFormatterZonedDateTime().parse(databaseValue, ZonedDateTime.FROM);
        }
    }
}
