/*
 * transport-backend-cct's BatchedLogRequest under its R8 name.
 */
package y6;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;

public abstract class i_2 extends BatchedLogRequest {
}
