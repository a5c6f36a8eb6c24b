// Stand-in for the ad SDK's signal callback (Unity's SCAR adapter uses it as a type only).
package sdk

interface SdkCallback
