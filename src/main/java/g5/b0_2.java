/*
 * androidx.recyclerview's RecyclerView.Adapter under its shrunk name, for holders of type b1_2.
 */
package g5;

import androidx.recyclerview.widget.RecyclerView;

public abstract class b0_2 extends RecyclerView.Adapter<b1_2> {
}
