package com.lanmefen.androidbaselibrary.billingutil;

/**
 * Exception thrown when a query is made while another query is in flight.
 */
public class IabHelper$IabAsyncInProgressException extends Exception {
}
