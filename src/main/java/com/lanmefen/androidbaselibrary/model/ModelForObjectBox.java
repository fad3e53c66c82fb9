package com.lanmefen.androidbaselibrary.model;

import f.c.a.model.BaseModel;
import f.d.e.u.c;

import io.objectbox.annotation.Entity;
import io.objectbox.converter.PropertyConverter;

import java.util.Locale;

import m.g.a.e_2;
import m.g.a.f_2;
import m.g.a.g_2;
import m.g.a.i_2;
import m.g.a.j_2;
import m.g.a.p;
import m.g.a.r.b;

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
    @c("objectBoxId")
    public long objectBoxId;

    /**
     * Date formatter for local dates.
     */
    private static b formatterLocalDate = b.h("yyyy-MM-dd", Locale.US);

    /**
     * Date-time formatter for local date-times.
     */
    private static b formatterLocalDateTime = b.h("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);

    /**
     * Time formatter for local times.
     */
    private static b formatterLocalTime = b.h("HH:mm:ss.SSS", Locale.US);

    /**
     * Date-time formatter for offset date-times.
     */
    private static b formatterOffsetDateTime = b.h("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);

    /**
     * Time formatter for offset times.
     */
    private static b formatterOffsetTime = b.h("HH:mm:ss.SSSXXX", Locale.US);

    /**
     * Date-time formatter for zoned date-times.
     */
    private static b formatterZonedDateTime = b.h("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);

    /**
     * @return Formatter for local dates.
     */
    public static b getFormatterLocalDate() { return formatterLocalDate; }

    /**
     * @return Formatter for local date-times.
     */
    public static b getFormatterLocalDateTime() { return formatterLocalDateTime; }

    /**
     * @return Formatter for local times.
     */
    public static b getFormatterLocalTime() { return formatterLocalTime; }

    /**
     * @return Formatter for offset date-times.
     */
    public static b getFormatterOffsetDateTime() { return formatterOffsetDateTime; }

    /**
     * @return Formatter for offset times.
     */
    public static b getFormatterOffsetTime() { return formatterOffsetTime; }

    /**
     * @return Formatter for zoned date-times.
     */
    public static b getFormatterZonedDateTime() { return formatterZonedDateTime; }

    /**
     * Converter for storing local dates in ObjectBox as strings.
     */
    public static class ConverterLocalDate implements PropertyConverter<e_2, String> {

        /**
         * Null passes through unchanged in both directions, so an unset property is stored as a
         * null column rather than an empty string.
         */
        @Override
        public String convertToDatabaseValue(e_2 entityProperty) {
            // The stored text uses the pattern yyyy-MM-dd, so a date is written as, for example,
            // "2021-03-07"; changing the pattern makes values that were already stored unreadable.
            return entityProperty == null ? null : getFormatterLocalDate().b(entityProperty);
        }

        @Override
        public e_2 convertToEntityProperty(String databaseValue) {
            // Parsing uses the same formatter as writing, so the two methods must keep one
            // pattern; text in any other shape fails to parse instead of coming back as null.
            return databaseValue == null ? null : getFormatterLocalDate().i(databaseValue, e_2.j);
        }
    }

    /**
     * Converter for storing local date-times in ObjectBox as strings.
     */
    public static class ConverterLocalDateTime implements PropertyConverter<f_2, String> {

        /**
         * Null maps to null in both directions, matching the other converters.
         */
        @Override
        public String convertToDatabaseValue(f_2 entityProperty) {
            // Milliseconds are always written as three digits, for example
            // "2021-03-07T14:05:09.120", so values round-trip to millisecond precision only.
            return entityProperty == null ? null : getFormatterLocalDateTime().b(entityProperty);
        }

        @Override
        public f_2 convertToEntityProperty(String databaseValue) {
            // Input must carry exactly the written shape, including the fractional seconds.
            return databaseValue == null ? null : getFormatterLocalDateTime().i(databaseValue, f_2.i);
        }
    }

    /**
     * Converter for storing local times in ObjectBox as strings.
     */
    public static class ConverterLocalTime implements PropertyConverter<g_2, String> {

        @Override
        public String convertToDatabaseValue(g_2 entityProperty) {
            // Any precision finer than milliseconds is dropped on write, so a read-back value can
            // differ from the one that was stored.
            return entityProperty == null ? null : getFormatterLocalTime().b(entityProperty);
        }

        @Override
        public g_2 convertToEntityProperty(String databaseValue) {
            // Reads only text shaped HH:mm:ss.SSS, as written by the method above.
            return databaseValue == null ? null : getFormatterLocalTime().i(databaseValue, g_2.l);
        }
    }

    /**
     * Converter for storing offset date-times in ObjectBox as strings.
     */
    public static class ConverterOffsetDateTime implements PropertyConverter<i_2, String> {

        @Override
        public String convertToDatabaseValue(i_2 entityProperty) {
            // The XXX pattern writes the offset as, for example, "+02:00", or "Z" for a zero
            // offset.
            return entityProperty == null ? null : getFormatterOffsetDateTime().b(entityProperty);
        }

        @Override
        public i_2 convertToEntityProperty(String databaseValue) {
            // Parsing expects the offset written by the method above; text without an offset will
            // not parse.
            return databaseValue == null ? null : getFormatterOffsetDateTime().i(databaseValue, i_2.g);
        }
    }

    /**
     * Converter for storing offset times in ObjectBox as strings.
     */
    public static class ConverterOffsetTime implements PropertyConverter<j_2, String> {

        @Override
        public String convertToDatabaseValue(j_2 entityProperty) {
            // The XXX pattern writes the offset after the clock time, for example "+02:00", or
            // "Z" for a zero offset.
            return entityProperty == null ? null : getFormatterOffsetTime().b(entityProperty);
        }

        @Override
        public j_2 convertToEntityProperty(String databaseValue) {
            // Parsing expects the offset written by the method above.
            return databaseValue == null ? null : getFormatterOffsetTime().i(databaseValue, j_2.g);
        }
    }

    /**
     * Converter for storing zoned date-times in ObjectBox as strings.
     */
    public static class ConverterZonedDateTime implements PropertyConverter<p, String> {

        @Override
        public String convertToDatabaseValue(p entityProperty) {
            // Only the numeric offset is written, not the zone ID, so zone rules are not kept
            // across a round trip.
            return entityProperty == null ? null : getFormatterZonedDateTime().b(entityProperty);
        }

        @Override
        public p convertToEntityProperty(String databaseValue) {
            // The value is rebuilt from the stored offset, not from the original zone.
            return databaseValue == null ? null : getFormatterZonedDateTime().i(databaseValue, p.h);
        }
    }
}
