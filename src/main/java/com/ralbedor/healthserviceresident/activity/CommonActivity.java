package com.ralbedor.healthserviceresident.activity;

/**
 * The base that screens with fragments name; the same as BaseCompatActivity.
 */
public abstract class CommonActivity extends BaseCompatActivity {
}
