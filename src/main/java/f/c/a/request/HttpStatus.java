/*
 * Status type held by HttpResponse.httpStatus; it declares no members.
 */
package f.c.a.request;

public class HttpStatus {
}
