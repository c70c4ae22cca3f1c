package com.melnodor.mm.lib;

/** Exception indicates the cancelation of some process */
public class UserCancelException extends Exception {}
