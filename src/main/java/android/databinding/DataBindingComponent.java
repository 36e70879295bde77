package android.databinding;

// Written into each app by the data-binding compiler; this app binds no adapters of its own.
public interface DataBindingComponent {
}
