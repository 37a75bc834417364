// Runs the viewer page stand-in (src/main/assets/lmv/viewer.html, given as the argument) in Node for the
// tests, as the app's web view would (testing/Viewer.Page): each stdin line {"id", "script"} is a script run
// in the page and is answered {"id", "value"}; each call the page makes on window.LmvJsCallbacks is written
// as {"call", "args"}.
const fs = require('fs'), vm = require('vm'), readline = require('readline');
const out = (message) => process.stdout.write(JSON.stringify(message) + '\n');
const page = {
  LmvJsCallbacks: new Proxy({}, {get: (target, call) => (...args) => out({call, args})}),
  document: {getElementById: () => ({})},
  btoa: (text) => Buffer.from(text, 'latin1').toString('base64'),
  XMLHttpRequest: function () {
    const xhr = this, headers = {};
    xhr.open = (method, url) => { xhr.url = url; };
    xhr.setRequestHeader = (key, value) => { headers[key] = value; };
    xhr.send = () => fetch(xhr.url, {headers}).then((response) => response.text().then((text) => {
      xhr.status = response.status; xhr.responseText = text; xhr.onload();
    })).catch(() => xhr.onerror());
  }
};
page.window = page;
vm.createContext(page);
vm.runInContext(fs.readFileSync(process.argv[2], 'utf8').match(/<script>([\s\S]*)<\/script>/)[1], page);
readline.createInterface({input: process.stdin}).on('line', (line) => {
  const {id, script} = JSON.parse(line);
  let value = null;
  try { value = vm.runInContext(script, page); } catch (e) { value = String(e); }
  out({id, value: value === undefined ? null : value});
});
