package android.support.v4.app;

/** Seen by kapt alone: arouter-compiler looks this type up while it processes routes. */
public class Fragment {
}
