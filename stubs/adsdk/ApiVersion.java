// Stand-in for AdMob's native ad: no AdMob ad exists here.
package adsdk;

public class ApiVersion {
}
