/*
 * Declares no fields, so Gson reads any JSON object into an empty instance.
 */
package com.galdatro.drlivepatient.response;

public class TransactionNew {

}
