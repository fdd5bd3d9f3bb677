/*
 * Starts an external command through Runtime.exec and starts two threads that decode its stderr
 * and stdout as GBK and echo them line by line to System.out. Reading both streams in parallel
 * keeps the child from blocking when it fills one pipe. executeWaitForCmd also waits on the
 * calling thread until the process ends; executeCmd returns the still-running process at once.
 * Both return the Process, so callers can read its exit code or destroy it.
 */
package com.velvilix.common.tool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * exe或者dos命令执行工具类
 */
public class ExecuteCmdOpt {
	/**
	 * 阻塞执行，一般用于dos等一次性执行
	 * 
	 * @param cmd
	 * @throws IOException
	 */
	public static Process executeWaitForCmd(String cmd) throws IOException {
		// Runtime.exec(String) splits the command on whitespace and runs it without a shell, so
		// quoting or shell built-ins are not interpreted here.
		final Process progress =Runtime.getRuntime().exec(cmd);
		// We call Process.waitFor(), which blocks until the associated sub-process has terminated
		new Thread(new Runnable() { 
			public void run() {
				BufferedReader bufferedReader;
				try {
					bufferedReader = new BufferedReader(new InputStreamReader(progress.getErrorStream(),"gbk"));
					try {
						// Polls for exit: exitValue throws IllegalThreadStateException while the
						// process runs. Each throw reads and prints one more line, and the first
						// successful exitValue ends the loop.
						while (true) {
							try {
								progress.exitValue();
								break;
							} catch (IllegalThreadStateException exp) {
								System.out.println(bufferedReader.readLine());
							}
						}
						bufferedReader.close();
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						try {
							bufferedReader.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}).start();
		// Same reader loop for standard output, on its own thread so the two streams are drained
		// independently.
		new Thread(new Runnable() { 
			public void run() {
				BufferedReader bufferedReader;
				try {
					bufferedReader = new BufferedReader(new InputStreamReader(progress.getInputStream(),"gbk"));
					try {
						while (true) {
							try {
								progress.exitValue();
								break;
							} catch (IllegalThreadStateException exp) {
								System.out.println(bufferedReader.readLine());
							}
						}
						bufferedReader.close();
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						try {
							bufferedReader.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}).start();
		// If the wait is interrupted, the trace is printed and the process is returned anyway,
		// possibly still running.
		try {
			// 等待
			progress.waitFor();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return progress;
	}

	/**
	 * 直接执行，一般用于dos等一次性执行
	 * 
	 * @param cmd
	 * @throws IOException
	 */
	public static Process executeCmd(String cmd) throws IOException {
		// Same stream-draining setup as executeWaitForCmd, but without waitFor, so the caller
		// continues while the command runs.
		final Process progress =Runtime.getRuntime().exec(cmd);
		new Thread(new Runnable() { 
			public void run() {
				BufferedReader bufferedReader;
				try {
					bufferedReader = new BufferedReader(new InputStreamReader(progress.getErrorStream(),"gbk"));
					try {
						while (true) {
							try {
								progress.exitValue();
								break;
							} catch (IllegalThreadStateException exp) {
								System.out.println(bufferedReader.readLine());
							}
						}
						bufferedReader.close();
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						try {
							bufferedReader.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}).start();
		new Thread(new Runnable() { 
			public void run() {
				BufferedReader bufferedReader;
				try {
					bufferedReader = new BufferedReader(new InputStreamReader(progress.getInputStream(),"gbk"));
					try {
						while (true) {
							try {
								progress.exitValue();
								break;
							} catch (IllegalThreadStateException exp) {
								System.out.println(bufferedReader.readLine());
							}
						}
						bufferedReader.close();
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						try {
							bufferedReader.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}).start();
		return progress;
	}
	
}
